// Stand-in for the video-player SDK's helper the UI views and the playlist list are built with
// (missing from the tree). They only hold it.
package callbacks;

public interface EpisodeCallbacks {
}
