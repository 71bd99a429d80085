// Stand-in for the SDK's listener of a session's player state (missing from the tree), written from
// its callers: ExoPlayerEventBridge passes these player callbacks to every registered one.
package listeners;

import androidx.media3.common.VideoSize;

public interface PlayerListener {
    default void onPlayerError(Exception error) {
    }

    void onPlayerStateChanged(int playbackState, boolean playWhenReady);

    default void onRenderedFirstFrame() {
    }

    void onVideoSizeChanged(VideoSize videoSize);
}
