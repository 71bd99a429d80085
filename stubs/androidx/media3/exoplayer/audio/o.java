// Stand-in for the R8 holder androidx.media3.exoplayer.audio.o (merged tasks of the video-player
// SDK, missing from the tree): a task posted with its target and kind. Kind 7 pauses the web
// player's view when the host pauses or stops; other kinds are not in the tree.
package androidx.media3.exoplayer.audio;

import player.bridge.WebPlayerController;

public final class o implements Runnable {
    public final Object target;
    public final int kind;

    public o(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 7) {
            ((WebPlayerController) target).webView.onPause();
        }
    }
}
