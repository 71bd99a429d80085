/*
 * No-payload player event callback; implementers define what happens when invoked.
 */
package app.events2;

import ads.PlayerEvent;

public interface CompleteEvent extends PlayerEvent {
    void onComplete();
}
