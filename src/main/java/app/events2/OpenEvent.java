/*
 * Player event contract with one parameterless notification method for implementers.
 */
package app.events2;

import ads.PlayerEvent;

public interface OpenEvent extends PlayerEvent {
    void onOpen();
}
