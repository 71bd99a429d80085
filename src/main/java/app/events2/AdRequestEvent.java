/*
 * Single no-argument player event callback that implementers register to receive.
 */
package app.events2;

import ads.PlayerEvent;

public interface AdRequestEvent extends PlayerEvent {
    void onAdRequest();
}
