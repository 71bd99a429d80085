// Stand-in for the R8 holder androidx.media3.exoplayer.audio.g_2 (merged tasks of the video-player
// SDK, missing from the tree): a task posted with its kind and two values. Kind 5 makes the cue
// bridge reachable from the page as WebResultHandler, the name the player controller's scripts
// call; the other kinds are not in the tree.
package androidx.media3.exoplayer.audio;

import android.webkit.WebView;

public final class g_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public g_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 5) {
            ((WebView) second).addJavascriptInterface(first, "WebResultHandler");
        }
    }
}
