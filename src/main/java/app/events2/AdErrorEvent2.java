/*
 * Player event callback without parameters; implementers just react to it.
 */
package app.events2;

import ads.PlayerEvent;

public interface AdErrorEvent2 extends PlayerEvent {
    void onAdError();
}
