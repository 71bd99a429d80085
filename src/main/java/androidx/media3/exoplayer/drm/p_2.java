/*
 * Thin static wrappers over newer PackageManager and Notification APIs. c and d request checksums
 * for the named package in the same way and differ only in the type of listener they pass on.
 */
package androidx.media3.exoplayer.drm;

import android.app.Notification;
import android.content.pm.PackageManager;

import checksums.ChecksumListener;

import com.google.ads.interactivemedia.v3.internal.zzgp;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public final class p_2 {
    public static void c(PackageManager packageManager, String packageName, ArrayList certificates, zzgp listener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // false leaves split APKs out, and 8 is the checksum type mask, the same in both wrappers.
        // The call throws NameNotFoundException if the package is not installed.
        packageManager.requestChecksums(packageName, false, 8, certificates, listener);
    }

    public static void d(PackageManager packageManager, String packageName, ArrayList certificates, ChecksumListener listener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        packageManager.requestChecksums(packageName, false, 8, certificates, listener);
    }

    public static void b(Notification.BigPictureStyle style, CharSequence description) {
        // Sets the accessibility description of the big picture shown by the style.
        style.setContentDescription(description);
    }
}
