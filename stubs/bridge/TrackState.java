// Stand-in for the video-player SDK's cast state the casting view model is built with (missing from
// the tree): whether local playback was playing when a cast device was picked (a).
package bridge;

public class TrackState {
    public boolean a;
}
