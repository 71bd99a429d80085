/*
 * Single-method player event interface whose handler takes no parameters at all.
 */
package app.events2;

import ads.PlayerEvent;

public interface BufferListener extends PlayerEvent {
    void onBuffer();
}
