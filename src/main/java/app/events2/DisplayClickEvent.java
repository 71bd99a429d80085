/*
 * Player event contract declaring one handler that takes no arguments.
 */
package app.events2;

import ads.PlayerEvent;

public interface DisplayClickEvent extends PlayerEvent {
    void onDisplayClick();
}
