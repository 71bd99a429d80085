// Stand-in for the SDK's stream format helper of its cast code (missing from the tree; package
// streaming): the content type a cast receiver is given for a stream address.
package streaming;

import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.common.util.Util;

public final class StreamFormatDetector {
    public static String detectFormat(Uri uri) {
        switch (Util.inferContentType(uri)) {
            case C.CONTENT_TYPE_HLS:
                return "application/x-mpegurl";
            case C.CONTENT_TYPE_DASH:
                return "application/dash+xml";
            case C.CONTENT_TYPE_SS:
                return "application/vnd.ms-sstr+xml";
            default:
                return "video/mp4";
        }
    }
}
