// Stand-in for the R8 holder androidx.appcompat.widget.t1_2 (merged tasks of the video-player SDK,
// missing from the tree): a task posted with its target and kind. Kind 6 resumes the web player's
// view when the host resumes; the other kinds' bodies are not in the tree and do nothing here.
package androidx.appcompat.widget;

import player.bridge.WebPlayerController;

public final class t1_2 implements Runnable {
    public final Object target;
    public final int kind;

    public t1_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 6) {
            ((WebPlayerController) target).webView.onResume();
        }
    }
}
