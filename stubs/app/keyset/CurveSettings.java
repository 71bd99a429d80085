// Stand-in for the Tink / protobuf-lite copy bundled with the SDK (package app.keyset): the curve, hash and salt of an elliptic-curve key,
// curve and hash as their message numbers.
package app.keyset;

public class CurveSettings {
    public int curve;
    public int hash;
    public ByteSequence salt = ByteSequence.EMPTY;

    public final int getCurve() {
        return curve;
    }

    public final int getHash() {
        return hash;
    }

    public final ByteSequence getSalt() {
        return salt;
    }
}
