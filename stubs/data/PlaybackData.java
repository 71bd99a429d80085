// Stand-in for the video-player SDK's ad playback data the ads view model keeps a field of
// (missing from the tree).
package data;

public class PlaybackData {
}
