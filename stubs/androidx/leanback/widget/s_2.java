// Stand-in for the R8 holder androidx.leanback.widget.s_2 (merged static helpers, missing from the
// tree): whether the device can cast, checked only when the Chromecast module is present. No Cast
// framework is in this build, so it cannot.
package androidx.leanback.widget;

import android.content.Context;

public final class s_2 {
    public static boolean a(Context context) {
        return false;
    }
}
