// Stand-in for the Tink / protobuf-lite copy bundled with the SDK (package app.keyset): a byte sequence over its own copy of an array.
package app.keyset;

public final class LiteralByteSequence extends ByteSequence {
    public final byte[] bytes;

    public LiteralByteSequence(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    @Override
    public int size() {
        return bytes.length;
    }

    @Override
    public byte[] toByteArray() {
        return bytes.clone();
    }
}
