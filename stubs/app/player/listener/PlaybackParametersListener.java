// Stand-in for the SDK's listener of a session's playback speed (missing from the tree), written
// from its callers in ExoPlayerEventBridge.
package app.player.listener;

import androidx.media3.common.PlaybackParameters;

public interface PlaybackParametersListener {
    void onPlaybackParametersChanged(PlaybackParameters parameters);
}
