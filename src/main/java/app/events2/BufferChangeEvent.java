/*
 * Player event callback interface whose method receives an AdPoint value.
 */
package app.events2;

import ads.AdPoint;
import ads.PlayerEvent;

public interface BufferChangeEvent extends PlayerEvent {
    void onBufferChange(AdPoint adPoint);
}
