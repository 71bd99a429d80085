// Stand-in for the Cast framework's media metadata (not served; package castmedia): values by key in
// extras and the images. checkKeyType fails when a known key is used with another value type (1 a
// string, 2 an int).
package castmedia;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import webimage.ImageInfo;

public final class MetadataBuilder {
    public final Bundle extras = new Bundle();
    public final List<ImageInfo> images = new ArrayList<>();

    public static void checkKeyType(int type, String key) {
        if (key == null || key.isEmpty()) {
            throw new IllegalArgumentException("null and empty keys are not allowed");
        }
        // Only title and subtitle are checked; the framework's MediaMetadata also type-checks its
        // other known keys, such as KEY_TRACK_NUMBER.
        boolean stringKey = key.equals("com.google.android.gms.cast.metadata.TITLE")
                || key.equals("com.google.android.gms.cast.metadata.SUBTITLE");
        if (stringKey && type != 1) {
            throw new IllegalArgumentException("Value for " + key + " must be a string");
        }
    }
}
