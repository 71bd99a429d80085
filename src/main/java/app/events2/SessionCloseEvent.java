/*
 * Parameterless player event callback with one method for implementers to define.
 */
package app.events2;

import ads.PlayerEvent;

public interface SessionCloseEvent extends PlayerEvent {
    void onSessionClose();
}
