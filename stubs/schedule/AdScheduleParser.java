// Stand-in for the video-player SDK's ad-schedule helper (missing from the tree; the code names it
// under several packages, this is the one most callers name): only what the ads code calls.
// Ad schedules are not rebuilt: parse reads none.
package schedule;

import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;

import java.io.Closeable;
import java.io.IOException;

import org.json.JSONObject;

public final class AdScheduleParser {

    /** Closes each non-null closeable, ignoring failures. */
    public static void closeQuietly(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** Parses the ad schedule of a setup object; no schedule is read here. */
    public static Object parse(JSONObject json) {
        return null;
    }
}
