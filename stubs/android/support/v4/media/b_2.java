// Stand-in for the R8 holder android.support.v4.media.b_2 (the app's merged static helpers); only the
// members the SDK calls: a one-entry HashMap (proto encoder copy), a StringBuilder that starts
// with the given text (the player view's codec list), and the IMA ads' ad position names.
package android.support.v4.media;

import java.util.HashMap;

public final class b_2 {
    public static HashMap e(Object key, Object value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    public static StringBuilder c(String text) {
        return new StringBuilder(text);
    }

    /**
     * Ad positions by code: 1 pre-roll, 2 mid-roll, 3 post-roll (the codes the web player's ad
     * events carry), 4 an ad the page plays through the API (it has no offset), 5 not known until
     * IMA reports the pod's time offset.
     */
    private static final String[] AD_POSITIONS = {"PRE", "MID", "POST", "API", "UNKNOWN"};

    /** The name of an ad position code. */
    public static String l(int position) {
        return AD_POSITIONS[position - 1];
    }

    /** The ad position of an IMA pod time offset in seconds: 0 pre-roll, -1 post-roll, other mid-roll. */
    public static int a(String timeOffset) {
        double offset = Double.parseDouble(timeOffset);
        return offset == 0 ? 1 : offset == -1 ? 3 : 2;
    }
}
