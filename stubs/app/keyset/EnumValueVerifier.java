// Stand-in for the Tink / protobuf-lite copy bundled with the SDK (package app.keyset): the verifier of an enum field, referred to from a
// message schema.
package app.keyset;

public final class EnumValueVerifier {
    public static final EnumValueVerifier INSTANCE = new EnumValueVerifier();
}
