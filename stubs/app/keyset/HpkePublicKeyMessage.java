// Stand-in for the Tink / protobuf-lite copy bundled with the SDK (package app.keyset): an HPKE public key and its parameters.
package app.keyset;

public class HpkePublicKeyMessage implements MessageValue {
    public ByteSequence publicKey = ByteSequence.EMPTY;
    public HpkeParams params = new HpkeParams();

    public final ByteSequence getPublicKey() {
        return publicKey;
    }

    public final HpkeParams getParams() {
        return params;
    }
}
