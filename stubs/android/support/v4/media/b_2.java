// Stand-in for the R8 holder android.support.v4.media.b_2 (the app's merged static helpers); only the
// member the SDK's proto encoder copy calls: a one-entry HashMap.
package android.support.v4.media;

import java.util.HashMap;

public final class b_2 {
    public static HashMap e(Object key, Object value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }
}
