/*
 * Player event contract: implementers receive a call carrying no payload.
 */
package app.events2;

import ads.PlayerEvent;

public interface ReadyEvent extends PlayerEvent {
    void onReady();
}
