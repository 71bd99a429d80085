/*
 * Player event callback declaring one handler with an empty parameter list.
 */
package app.events2;

import ads.PlayerEvent;

public interface PlaybackListener extends PlayerEvent {
    void onPlayback();
}
