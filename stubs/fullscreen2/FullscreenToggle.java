// Stand-in for the video-player SDK's fullscreen handler interface (missing from the tree): the
// default handlers move the player view into or out of a fullscreen dialog.
package fullscreen2;

public interface FullscreenToggle {
    void setFullscreen(boolean fullscreen);
}
