/*
 * Player event callback interface whose method receives an AdWeight value.
 */
package app.events2;

import ads.AdWeight;
import ads.PlayerEvent;

public interface AudioTrackChangedEvent extends PlayerEvent {
    void onAudioTrackChanged(AdWeight adWeight);
}
