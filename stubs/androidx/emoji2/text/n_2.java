// Stand-in for the R8 holder androidx.emoji2.text.n_2 (merged tasks of the video-player SDK, missing
// from the tree): a task posted with its target and kind. Kind 5 tells the cue bridge's listeners
// that the web player reported buffering; kind 3, which the player view posts to prepare its web
// view, is not in the tree and does nothing here.
package androidx.emoji2.text;

import player.bridge2.CueBridge;
import player.bridge2.DoneCallback;

public final class n_2 implements Runnable {
    public final Object target;
    public final int kind;

    public n_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 5) {
            for (Object listener : ((CueBridge) target).pendingCues) {
                if (listener instanceof DoneCallback) {
                    ((DoneCallback) listener).onDone();
                }
            }
        }
    }
}
