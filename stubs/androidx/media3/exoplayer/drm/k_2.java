// Stand-in, for the player group's build only, for the ad-type names of the tree's R8 holder
// src/main/java/androidx/media3/exoplayer/drm/k_2.java, which is still excluded (engine group):
// these members are copied from it (h added for the SDK's proto encoder copy, sdk-libs; m and the
// DRM request listener for the playback controllers, sdk-player). Delete this file when that one
// comes into the build.
package androidx.media3.exoplayer.drm;

import app.playback.DrmRequestHandler;
import app.playback.ExoPlaybackController;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class k_2 implements DrmRequestHandler.DrmRequestListener {
    @Override // app.playback.DrmRequestHandler.DrmRequestListener
    public void onDrmRequest() {
        // This static flag is only ever set to true here.
        ExoPlaybackController.sessionActive = true;
    }

    /**
     * Codes 1 to 6 map to fixed names. Any other code throws NullPointerException.
     */
    public static String m(int i) {
        if (i == 1) {
            return "badConnection";
        }
        if (i == 2) {
            return "cantLoadPlayer";
        }
        if (i == 3) {
            return "cantPlayVideo";
        }
        if (i == 4) {
            return "liveStreamDown";
        }
        if (i == 5) {
            return "protectedContent";
        }
        if (i == 6) {
            return "technicalError";
        }
        throw null;
    }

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

    public static Map h(HashMap hashMap) {
        // The argument is copied first, so later changes to it don't show in the returned
        // read-only map.
        return Collections.unmodifiableMap(new HashMap(hashMap));
    }
}
