// Stand-in for the Tink / protobuf-lite copy bundled with the SDK (package app.keyset): the read-only map built from the first count
// key/value pairs of a flat array, in their order; a key put twice is reported to the builder.
package app.keyset;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ArrayBackedMap extends AbstractMap<Object, Object> {
    public final Map<Object, Object> entries;

    public ArrayBackedMap(Map<Object, Object> entries) {
        this.entries = Collections.unmodifiableMap(entries);
    }

    public static ArrayBackedMap create(int count, Object[] pairs, ObjectArrayBuilder builder) {
        LinkedHashMap<Object, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < count; i++) {
            Object key = pairs[2 * i];
            Object value = pairs[2 * i + 1];
            Object previous = map.put(key, value);
            if (previous != null && builder.pendingError == null) {
                builder.pendingError = new DuplicateKey(key, previous, value);
            }
        }
        return new ArrayBackedMap(map);
    }

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        return entries.entrySet();
    }
}
