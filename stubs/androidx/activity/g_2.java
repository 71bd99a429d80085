// Stand-in for the R8 holder androidx.activity.g_2 (merged tasks of the video-player SDK, missing
// from the tree): a task posted with its target and kind. Kind 9 tears the web player's view down
// when the host is destroyed; the other kinds' bodies are not in the tree and do nothing here.
package androidx.activity;

import player.bridge.WebPlayerController;

public final class g_2 implements Runnable {
    public final Object target;
    public final int kind;

    public g_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 9) {
            ((WebPlayerController) target).webView.destroy();
        }
    }
}
