/*
 * No-argument player event callback; implementing classes supply the single handler.
 */
package app.events2;

import ads.PlayerEvent;

public interface BeforePlayEvent extends PlayerEvent {
    void onBeforePlay();
}
