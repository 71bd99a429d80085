/*
 * Static helper that shrinks a bitmap in proportion to fit a size limit.
 */
package imaging;

import android.graphics.Bitmap;

/**
 * Bitmap helper of the upload screens (the profile picture and ID proof, the contact attachment).
 */
public final class AdScheduleParser {
    private AdScheduleParser() {
    }

    /**
     * The bitmap scaled so that its longer side is at most maxSize pixels, keeping its aspect
     * ratio; a bitmap already within maxSize is returned as it is.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float maxSize) {
        // The smaller ratio fits the longer side. For example, 2000x1000 with maxSize 500 gives
        // min(0.25, 0.5) = 0.25, which yields 500x250.
        float ratio = Math.min(maxSize / bitmap.getWidth(), maxSize / bitmap.getHeight());
        // A ratio of 1 or more means both sides already fit, so no scaled copy is made.
        if (ratio >= 1f) {
            return bitmap;
        }
        // Math.round rounds each side to the nearest pixel; 0.25 × 1000 gives exactly 250.
        int width = Math.round(ratio * bitmap.getWidth());
        int height = Math.round(ratio * bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
