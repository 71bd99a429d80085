/*
 * Listener contract for a player event delivered with no argument at all.
 */
package app.events2;

import ads.PlayerEvent;

public interface AdBreakIgnoredEvent extends PlayerEvent {
    void onAdBreakIgnored();
}
