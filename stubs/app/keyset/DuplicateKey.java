// Stand-in for the Tink / protobuf-lite copy bundled with the SDK (package app.keyset): a key put twice into a map builder, with both values;
// the builder throws it when it builds.
package app.keyset;

public final class DuplicateKey {
    public final Object key;
    public final Object value1;
    public final Object value2;

    public DuplicateKey(Object key, Object value1, Object value2) {
        this.key = key;
        this.value1 = value1;
        this.value2 = value2;
    }

    public final IllegalArgumentException toException() {
        return new IllegalArgumentException("Multiple entries with same key: " + key + "=" + value1 + " and " + key + "=" + value2);
    }
}
