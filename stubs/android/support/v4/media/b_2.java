// Stand-in for the R8 holder android.support.v4.media.b_2 (the app's merged static helpers); only the
// members the SDK calls: a one-entry HashMap (proto encoder copy) and a StringBuilder that starts
// with the given text (the player view's codec list).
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
}
