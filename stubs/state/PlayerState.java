// Stand-in for the video-player SDK's public player states (missing from the tree), named as the
// tree's state names give them.
package state;

public enum PlayerState {
    IDLE,
    BUFFERING,
    PLAYING,
    PAUSED,
    COMPLETE,
    ERROR
}
