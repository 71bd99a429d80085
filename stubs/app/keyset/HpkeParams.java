// Stand-in for the Tink / protobuf-lite copy bundled with the SDK (package app.keyset): the HPKE algorithm ids: key encapsulation, key
// derivation and AEAD.
package app.keyset;

public class HpkeParams {
    public int kem;
    public int kdf;
    public int aead;
}
