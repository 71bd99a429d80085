// Stand-in for the R8-renamed HKDF of the Tink copy bundled with the SDK (androidx.lifecycle.o): its
// id and output length (HKDF-SHA256). The HPKE algorithms are not rebuilt: extract and expand fail.
package androidx.lifecycle;

import java.security.GeneralSecurityException;

import app.keyset.HpkeLabels;

public final class o {
    /** The hash output length. */
    public int b() {
        return 32;
    }

    /** The KDF id. */
    public byte[] c() {
        return HpkeLabels.expectedKdfId;
    }

    /** Expand. */
    public byte[] d(int length, byte[] prk, byte[] info) throws GeneralSecurityException {
        // A real HKDF-SHA256 expand returns length bytes, up to 255 × 32; this one always throws.
        throw new GeneralSecurityException("HKDF is not available in this build");
    }

    /** Extract. */
    public byte[] e(byte[] ikm, byte[] salt) throws GeneralSecurityException {
        throw new GeneralSecurityException("HKDF is not available in this build");
    }
}
