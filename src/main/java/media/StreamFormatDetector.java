/*
 * Static holder only; the private constructor stops the class from being instantiated.
 */
package media;

import java.io.File;

/**
 * Holds the file the camera writes a profile or ID proof photo to, from the capture request until
 * its result comes back.
 */
public final class StreamFormatDetector {
    /**
     * Shared and mutable: each new capture request overwrites it.
     */
    public static File capturedFile;

    private StreamFormatDetector() {
    }
}
