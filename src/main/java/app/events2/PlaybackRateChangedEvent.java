/*
 * Player event callback interface whose method receives an AdDelay value.
 */
package app.events2;

import ads.AdDelay;
import ads.PlayerEvent;

public interface PlaybackRateChangedEvent extends PlayerEvent {
    void onPlaybackRateChanged(AdDelay adDelay);
}
