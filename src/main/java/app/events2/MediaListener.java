/*
 * Player event contract exposing a single handler with no parameters.
 */
package app.events2;

import ads.PlayerEvent;

public interface MediaListener extends PlayerEvent {
    void onMedia();
}
