// Stand-in for the video-player SDK's player object (missing from the tree), what
// JWPlayerView.getPlayer() builds. It stands in for the renderer: it keeps the configuration it was
// set up with (playlist, autostart) and the host lifecycle state it was last told about.
package core;

import java.util.Collections;
import java.util.List;

import app.playlist.PlaylistItem;
import config.MediaRequest;

public class MediaPlayer implements AdContext {
    public enum State { CREATED, RESUMED, PAUSED, DESTROYED }

    public MediaRequest config;
    public State state = State.CREATED;

    public void setup(MediaRequest config) {
        this.config = config;
    }

    public List<PlaylistItem> getPlaylist() {
        return config == null || config.playlist == null ? Collections.emptyList() : config.playlist;
    }

    public boolean getAutostart() {
        return config != null && Boolean.TRUE.equals(config.autostart);
    }

    /** The host came to the foreground (its onStart or onResume). */
    public void onResume() {
        state = State.RESUMED;
    }

    /** The host left the foreground (its onPause or onStop). */
    public void onPause() {
        state = State.PAUSED;
    }

    public void onDestroy() {
        state = State.DESTROYED;
    }
}
