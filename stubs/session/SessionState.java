// Stand-in for the video-player SDK's state of the player's session (missing from the tree):
// whether a session is in progress.
package session;

public interface SessionState {
    boolean isActive();
}
