/*
 * Player event contract: implementers get a call with no payload attached.
 */
package app.events2;

import ads.PlayerEvent;

public interface BufferEvent extends PlayerEvent {
    void onBufferEvent();
}
