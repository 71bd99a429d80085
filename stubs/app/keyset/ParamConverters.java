// Stand-in for the Tink / protobuf-lite copy bundled with the SDK (package app.keyset): turns the message numbers of curve, hash and point
// format into the crypto layer's values. The crypto layer is not rebuilt: the numbers are kept.
package app.keyset;

public final class ParamConverters {
    public static int toCurve(int curve) {
        return curve;
    }

    public static int toHash(int hash) {
        return hash;
    }

    public static int toPointFormat(int pointFormat) {
        return pointFormat;
    }
}
