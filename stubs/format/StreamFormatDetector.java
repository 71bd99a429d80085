// Stand-in for the SDK's stream-type detector (missing from the tree), written from its callers:
// the type ExoPlaybackController.loadMedia takes from the provider given with a source - 0
// SmoothStreaming, 1 DASH, 2 HLS, 3 progressive - and -1, which makes loadMedia infer the type from
// the address.
package format;

import java.util.Locale;

public final class StreamFormatDetector {
    private StreamFormatDetector() {
    }

    public static int detect(String provider) {
        if (provider == null) {
            return -1;
        }
        String name = provider.toLowerCase(Locale.US);
        if (name.contains("hls") || name.contains("m3u8")) {
            return 2;
        }
        if (name.contains("dash") || name.contains("mpd")) {
            return 1;
        }
        if (name.contains("smooth") || name.contains("ism")) {
            return 0;
        }
        if (name.contains("mp4") || name.contains("progressive")) {
            return 3;
        }
        return -1;
    }
}
