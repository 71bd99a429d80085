package mlkit;

import util.Logger;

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
        new Logger("MLKitImageUtils", "");
        instance = new MLKitImageUtils();
    }

}
