// Stand-in for the video-player SDK's playlist/caption-track helper the control bar and chapters
// view models are built with (missing from the tree). The view models only hold it.
package captions;

public class CaptionTrack {
}
