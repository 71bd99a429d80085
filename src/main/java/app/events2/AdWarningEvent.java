/*
 * Parameterless player event callback, one abstract method for implementers to supply.
 */
package app.events2;

import ads.PlayerEvent;

public interface AdWarningEvent extends PlayerEvent {
    void onAdWarning();
}
