// Stand-in for the SDK's listener of a session's timeline (missing from the tree), written from its
// callers: ExoPlayerEventBridge passes each timeline with the player's current manifest.
package app.player.listener;

import androidx.media3.common.Timeline;

public interface TimelineListener {
    void onTimelineChanged(Timeline timeline, Object manifest, int reason);
}
