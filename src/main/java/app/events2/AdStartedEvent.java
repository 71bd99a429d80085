/*
 * Player event contract: one notification method, called without any arguments.
 */
package app.events2;

import ads.PlayerEvent;

public interface AdStartedEvent extends PlayerEvent {
    void onAdStarted();
}
