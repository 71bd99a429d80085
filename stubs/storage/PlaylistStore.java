// Stand-in for the video-player SDK's playlist navigator of the web player (missing from the
// tree): plays the playlist item at an index. The stand-in has no web player to drive.
package storage;

public class PlaylistStore {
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
