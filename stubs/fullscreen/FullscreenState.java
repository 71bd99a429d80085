// Stand-in for the video-player SDK's fullscreen state of a player (missing from the tree): whether
// the player is fullscreen, and the handler that moves the view in and out (none until the player
// view builds its default one or the app sets one).
package fullscreen;

import android.os.Handler;

import fullscreen2.FullscreenToggle;

public final class FullscreenState {
    public final Handler handler;
    public FullscreenToggle listener;
    public boolean fullscreen;

    public FullscreenState(Handler handler) {
        this.handler = handler;
    }
}
