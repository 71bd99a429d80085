// Stand-in for the Tink / protobuf-lite copy bundled with the SDK (package app.keyset): a record of indexed fields, read from and written
// to a map of index to value. parseMap reads a JSON array; whole numbers become Long.
package app.keyset;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class IndexedRecord {
    /** The array's elements by index, or null when json is not a JSON array. */
    public static HashMap parseMap(String json) {
        HashMap map = new HashMap();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                Object value = array.isNull(i) ? null : array.get(i);
                if (value instanceof Integer || value instanceof Long) {
                    value = Long.valueOf(((Number) value).longValue());
                }
                map.put(i, value);
            }
        } catch (JSONException | RuntimeException e) {
            return null;
        }
        return map;
    }

    public abstract HashMap toMap();
}
