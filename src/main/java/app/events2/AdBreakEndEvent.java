/*
 * Listener contract for the player event that receives an AdCount argument.
 */
package app.events2;

import ads.AdCount;
import ads.PlayerEvent;

public interface AdBreakEndEvent extends PlayerEvent {
    void onAdBreakEnd(AdCount adCount);
}
