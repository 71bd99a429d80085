// Stand-in for the video-player SDK's system-UI delegate of fullscreen (missing from the tree):
// when the system bars come back, it hides them again after a delay (the handler b_4 runs d).
// Minimal version for the player UI (owner: sdk-player).
package com.jwplayer.pub.api.fullscreen.delegates;

import android.os.Handler;
import android.os.Looper;

public class SystemUiDelegate {
    public final Handler b_4 = new Handler(Looper.getMainLooper());
    public Runnable d;

    public SystemUiDelegate(Runnable hideSystemUi) {
        this.d = hideSystemUi;
    }
}
