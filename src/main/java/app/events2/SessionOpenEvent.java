/*
 * Player event contract with a single handler taking no arguments.
 */
package app.events2;

import ads.PlayerEvent;

public interface SessionOpenEvent extends PlayerEvent {
    void onSessionOpen();
}
