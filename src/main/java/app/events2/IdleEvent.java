/*
 * Player event contract: one method, no arguments, implemented by listeners.
 */
package app.events2;

import ads.PlayerEvent;

public interface IdleEvent extends PlayerEvent {
    void onIdle();
}
