/*
 * Argument-free player event callback, implemented by code that wants notification.
 */
package app.events2;

import ads.PlayerEvent;

public interface AdCompanionsEvent extends PlayerEvent {
    void onAdCompanions();
}
