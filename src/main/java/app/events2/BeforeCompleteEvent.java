/*
 * Player event contract with one method invoked without any arguments.
 */
package app.events2;

import ads.PlayerEvent;

public interface BeforeCompleteEvent extends PlayerEvent {
    void onBeforeComplete();
}
