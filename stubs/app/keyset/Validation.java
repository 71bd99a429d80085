// Stand-in for the Tink / protobuf-lite copy bundled with the SDK (package app.keyset): checks key bytes before use: an empty key is refused.
package app.keyset;

import java.security.GeneralSecurityException;

public final class Validation {
    public static void checkKey(int curve, byte[] key) throws GeneralSecurityException {
        if (key == null || key.length == 0) {
            throw new GeneralSecurityException("empty key for curve " + curve);
        }
    }
}
