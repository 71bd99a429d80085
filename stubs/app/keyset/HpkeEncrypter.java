// Stand-in for the Tink / protobuf-lite copy bundled with the SDK (package app.keyset): an HPKE encrypter for a public key. The HPKE
// algorithms are not rebuilt: it only keeps the key and the algorithm ids.
package app.keyset;

public final class HpkeEncrypter {
    public final HpkePublicKeyMessage key;
    public final int kem;
    public final int kdf;
    public final int aead;

    public HpkeEncrypter(HpkePublicKeyMessage key, int kem, int kdf, int aead) {
        this.key = key;
        this.kem = kem;
        this.kdf = kdf;
        this.aead = aead;
    }
}
