/*
 * Single parameterless player event callback for implementers to act upon.
 */
package app.events2;

import ads.PlayerEvent;

public interface FirstFrameEvent extends PlayerEvent {
    void onFirstFrame();
}
