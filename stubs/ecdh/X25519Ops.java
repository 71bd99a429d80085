// Stand-in for the X25519 operations of the Tink copy bundled with the SDK (package ecdh). The HPKE
// algorithms are not rebuilt: each operation fails.
package ecdh;

import java.security.GeneralSecurityException;

public final class X25519Ops {
    /**
     * Always throws here, unlike Tink, which returns a fresh random 32-byte private key.
     */
    public static byte[] generatePrivateKey() throws GeneralSecurityException {
        throw new GeneralSecurityException("X25519 is not available in this build");
    }

    public static byte[] computeSharedSecret(byte[] privateKey, byte[] publicKey) throws GeneralSecurityException {
        throw new GeneralSecurityException("X25519 is not available in this build");
    }

    public static byte[] publicFromPrivate(byte[] privateKey) throws GeneralSecurityException {
        throw new GeneralSecurityException("X25519 is not available in this build");
    }
}
