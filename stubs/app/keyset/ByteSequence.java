// Stand-in for the Tink / protobuf-lite copy bundled with the SDK (package app.keyset): an immutable sequence of bytes.
package app.keyset;

public abstract class ByteSequence {
    public static final ByteSequence EMPTY = new LiteralByteSequence(new byte[0]);

    public abstract int size();

    public abstract byte[] toByteArray();
}
