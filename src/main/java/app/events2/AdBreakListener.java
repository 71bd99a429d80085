/*
 * Single-method player event callback that carries no payload when it fires.
 */
package app.events2;

import ads.PlayerEvent;

public interface AdBreakListener extends PlayerEvent {
    void onAdBreak();
}
