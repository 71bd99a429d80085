// Stand-in for the video-player SDK's stream format helper (missing from the tree): detectType
// infers the content type of a stream URI, and formatFromType turns it into the format numbers the
// IMA DAI bridge reports: 1 DASH ("mpd"), 2 HLS, 0 Smooth Streaming ("ism"), 3 anything else.
package streams;

import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.common.util.Util;

public final class StreamFormatDetector {
    private StreamFormatDetector() {
    }

    public static int detectType(Uri uri) {
        return Util.inferContentType(uri);
    }

    public static int formatFromType(int contentType) {
        switch (contentType) {
            case C.CONTENT_TYPE_DASH:
                return 1;
            case C.CONTENT_TYPE_HLS:
                return 2;
            case C.CONTENT_TYPE_SS:
                return 0;
            default:
                return 3;
        }
    }
}
