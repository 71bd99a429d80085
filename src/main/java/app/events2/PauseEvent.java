/*
 * Single-method player event interface; its handler receives no arguments at all.
 */
package app.events2;

import ads.PlayerEvent;

public interface PauseEvent extends PlayerEvent {
    void onPause();
}
