// Stand-in for the SDK's session-wide player and media-source listener (missing from the tree),
// written from its callers: ExoPlaybackController builds one per load with the playback reporter
// and adds it to the player (through ExoPlayerEventBridge) and to the media source; a player error
// goes to the reporter.
package app.playback;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import app.metrics.PlaybackReporter;

public final class ExoPlayerListener implements Player.Listener, MediaSourceEventListener {
    public final PlaybackReporter reporter;

    public ExoPlayerListener(PlaybackReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        this.reporter.reportException(error);
    }
}
