// Stand-in for the Tink / protobuf-lite copy bundled with the SDK (package app.keyset): the format of a key, naming the key it wraps.
package app.keyset;

public class KeyFormatMessage implements MessageValue {
    public KeyEntry key = new KeyEntry();

    public final KeyEntry getKey() {
        return key;
    }
}
