/*
 * Player event contract with a single parameterless handler for implementers.
 */
package app.events2;

import ads.PlayerEvent;

public interface CloseEvent extends PlayerEvent {
    void onClose();
}
