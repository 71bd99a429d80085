/*
 * No-payload player event callback; one abstract method for listeners to supply.
 */
package app.events2;

import ads.PlayerEvent;

public interface SessionPlayEvent extends PlayerEvent {
    void onSessionPlay();
}
