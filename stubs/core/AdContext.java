// Stand-in for the video-player SDK's public player interface (missing from the tree): what
// JWPlayerView.getPlayer() returns.
package core;

public interface AdContext {
    /** Told about the player once JWPlayerView has built it. */
    interface Listener {
        void setPlayer(MediaPlayer player);
    }
}
