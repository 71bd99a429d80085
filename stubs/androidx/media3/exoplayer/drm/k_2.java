// Stand-in, for the player group's build only, for the ad-type names of the tree's R8 holder
// src/main/java/androidx/media3/exoplayer/drm/k_2.java, which is still excluded (engine group):
// these three members are copied from it. Delete this file when that one comes into the build.
package androidx.media3.exoplayer.drm;

import java.util.Locale;

public final class k_2 {
    /**
     * Maps 1 to "LINEAR" and 2 to "NONLINEAR". Any other value throws NullPointerException.
     */
    public static String f(int i) {
        if (i == 1) {
            return "LINEAR";
        }
        if (i == 2) {
            return "NONLINEAR";
        }
        throw null;
    }

    public static String e(int i) {
        return f(i).toLowerCase(Locale.US);
    }

    public static int o(String it) {
        if (it == null) {
            throw new NullPointerException("Name is null");
        }
        if (it.equals("LINEAR")) {
            return 1;
        }
        if (!it.equals("NONLINEAR")) {
            throw new IllegalArgumentException("No enum constant AdType.".concat(it));
        }
        return 2;
    }
}
