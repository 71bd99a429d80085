/*
 * Player event contract with one no-argument method for implementers to handle.
 */
package app.events2;

import ads.PlayerEvent;

public interface AdLoadedEvent extends PlayerEvent {
    void onAdLoaded();
}
