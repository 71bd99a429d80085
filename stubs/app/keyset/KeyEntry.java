// Stand-in for the Tink / protobuf-lite copy bundled with the SDK (package app.keyset): one key of a keyset; value holds its serialized key.
package app.keyset;

public class KeyEntry {
    public ByteSequence value = ByteSequence.EMPTY;

    public final ByteSequence getValue() {
        return value;
    }
}
