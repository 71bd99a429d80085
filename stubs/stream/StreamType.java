// Stand-in for the video-player SDK's kind of stream the control bar shows (missing from the tree).
package stream;

public enum StreamType {
    UNKNOWN,
    VOD,
    LIVE,
    DVR
}
