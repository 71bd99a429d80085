// Stand-in for the video-player SDK's task that hands a fullscreen change to the player's fullscreen
// handler (missing from the tree).
package fullscreen;

public final class FullscreenUpdate implements Runnable {
    public final FullscreenState state;
    public final boolean fullscreen;

    public FullscreenUpdate(FullscreenState state, boolean fullscreen) {
        this.state = state;
        this.fullscreen = fullscreen;
    }

    @Override
    public void run() {
        state.listener.setFullscreen(fullscreen);
    }
}
