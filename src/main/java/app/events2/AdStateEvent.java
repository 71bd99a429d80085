/*
 * Player event contract exposing one parameterless method for interested implementers.
 */
package app.events2;

import ads.PlayerEvent;

public interface AdStateEvent extends PlayerEvent {
    void onAdState();
}
