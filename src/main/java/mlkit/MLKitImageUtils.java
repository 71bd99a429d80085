package mlkit;

import i7.h_2;

/**
 * An utility class for Image related operations.
 */
public final class MLKitImageUtils {

    /**
     * Assigned once during class initialization; final, so never reassigned.
     */
    public static final MLKitImageUtils instance;

    // The logger is created but not kept
    static {
        new h_2("MLKitImageUtils", "");
        instance = new MLKitImageUtils();
    }

}
