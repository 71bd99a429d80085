/*
 * Player event callback interface whose method receives an AdRef value.
 */
package app.events2;

import ads.AdRef;
import ads.PlayerEvent;

public interface AdPauseEvent extends PlayerEvent {
    void onAdPause(AdRef adRef);
}
