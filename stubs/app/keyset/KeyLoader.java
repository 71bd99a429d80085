// Stand-in for the Tink / protobuf-lite copy bundled with the SDK (package app.keyset): loads a serialized key. The key formats are not
// rebuilt: every loaded key gives a plain KeyPrimitive.
package app.keyset;

public final class KeyLoader {
    public final ByteSequence serializedKey;

    public KeyLoader(ByteSequence serializedKey) {
        this.serializedKey = serializedKey;
    }

    public static KeyLoader load(ByteSequence serializedKey) {
        return new KeyLoader(serializedKey);
    }

    public final KeyPrimitive primitive() {
        return new KeyPrimitive();
    }
}
