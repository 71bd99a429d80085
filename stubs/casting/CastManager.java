// Stand-in for the video-player SDK's UI-state owner that every controls view model is built with
// (missing from the tree). The view models only hold it.
package casting;

public class CastManager {
}
