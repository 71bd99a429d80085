/*
 * Computes the SMS Retriever hash from a package name and a signature string; the static buildHash
 * does the work, and an instance only wraps a context.
 */
package app.network;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * The app's hash for the SMS Retriever: the 11 characters the OTP message must end with so that
 * the retriever hands the message to this app. Wraps a context for its package name and manager.
 */
public class AppSignatureHelper extends ContextWrapper {

    public AppSignatureHelper(Context context) {
        super(context);
    }

    /** Base64 of the first 9 bytes of SHA-256("package signature"), cut to 11 characters; null without SHA-256. */
    public static String buildHash(String packageName, String signature) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // UTF-8 is named so the bytes do not depend on the device's default charset.
            digest.update((packageName + " " + signature).getBytes(StandardCharsets.UTF_8));
            // Nine bytes are 72 bits, which Base64 writes as exactly 12 characters with no
            // padding; the substring then keeps the first 11.
            byte[] hash = Arrays.copyOfRange(digest.digest(), 0, 9);
            return Base64.encodeToString(hash, Base64.NO_PADDING | Base64.NO_WRAP).substring(0, 11);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
