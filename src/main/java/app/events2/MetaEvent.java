/*
 * No-argument player event callback with one abstract method to implement.
 */
package app.events2;

import ads.PlayerEvent;

public interface MetaEvent extends PlayerEvent {
    void onMeta();
}
