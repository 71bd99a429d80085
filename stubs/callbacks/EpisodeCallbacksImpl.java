// Stand-in for the video-player SDK's helper the controls binding builds for the UI views (missing
// from the tree). The views only hold it.
package callbacks;

public class EpisodeCallbacksImpl implements EpisodeCallbacks {
}
