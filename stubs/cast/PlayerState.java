// Stand-in for the video-player SDK's state of the connection to a cast device, as the casting
// menu shows it (missing from the tree).
package cast;

public enum PlayerState {
    CONNECTING,
    CONNECTED,
    DISCONNECTED,
    ERROR
}
