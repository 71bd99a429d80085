// Stand-in for the HPKE encapsulation result of the Tink copy bundled with the SDK (package kem):
// the shared secret and the encapsulated key.
package kem;

public final class Encapsulation {
    public final byte[] sharedSecret;
    public final byte[] encapsulatedKey;

    public Encapsulation(byte[] sharedSecret, byte[] encapsulatedKey) {
        this.sharedSecret = sharedSecret;
        this.encapsulatedKey = encapsulatedKey;
    }
}
