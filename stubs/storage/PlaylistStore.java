// Stand-in for the video-player SDK's playlist navigator of the web player (missing from the
// tree): plays the playlist item at an index. The stand-in has no web player to drive; the player
// view builds it on the script executor.
package storage;

import app.event.dispatch.SeekRangeEventDispatcher;
import player.bridge.ScriptExecutor;

public class PlaylistStore {
    public final ScriptExecutor scriptExecutor;
    public final SeekRangeEventDispatcher rangeEvents;
    public final int kind;

    public PlaylistStore(ScriptExecutor scriptExecutor, SeekRangeEventDispatcher rangeEvents, int kind) {
        this.scriptExecutor = scriptExecutor;
        this.rangeEvents = rangeEvents;
        this.kind = kind;
    }

    /** The item asked for last, or -1. */
    public int requestedIndex = -1;

    public void playAt(int index) {
        requestedIndex = index;
    }

    /** Whether a playlist change is in progress. */
    public boolean isEnabled() {
        return false;
    }
}
