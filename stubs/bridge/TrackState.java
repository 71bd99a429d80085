// Stand-in for the video-player SDK's track bridge the casting view model is built with (missing
// from the tree). The view model only holds it.
package bridge;

public class TrackState {
}
