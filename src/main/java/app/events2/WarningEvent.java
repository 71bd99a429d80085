/*
 * Player event contract with one parameterless handler method to implement.
 */
package app.events2;

import ads.PlayerEvent;

public interface WarningEvent extends PlayerEvent {
    void onWarning();
}
