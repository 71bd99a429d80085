// Stand-in for the HPKE constants of the Tink copy bundled with the SDK (package app.keyset), as
// RFC 9180 gives them: the X25519 KEM id, the HKDF-SHA256 KDF id, the labels and the labeled info.
package app.keyset;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public final class HpkeLabels {
    public static final byte[] kemId = {0x00, 0x20};
    public static final byte[] expectedKdfId = {0x00, 0x01};
    public static final byte[] kemPrefix = "KEM".getBytes(StandardCharsets.UTF_8);
    public static final byte[] versionLabel = "HPKE-v1".getBytes(StandardCharsets.UTF_8);

    /** I2OSP(length, 2) || "HPKE-v1" || suiteId || label || info. */
    public static byte[] labeledInfo(String label, byte[] info, byte[] suiteId, int length) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write((length >>> 8) & 0xff);
        out.write(length & 0xff);
        out.write(versionLabel, 0, versionLabel.length);
        out.write(suiteId, 0, suiteId.length);
        byte[] labelBytes = label.getBytes(StandardCharsets.UTF_8);
        out.write(labelBytes, 0, labelBytes.length);
        out.write(info, 0, info.length);
        return out.toByteArray();
    }
}
