// Stand-in for the video-player SDK's static helper of its config mappers (missing from the tree):
// the advertising mapper, and the int-coded source type read from a name or a file address.
package metadata;

import java.util.Locale;

import ad.json.AdvertisingMapper;
import androidx.fragment.app.u0_2;

public final class ExternalMetadataHelper {
    public static AdvertisingMapper getAdvertisingMapper() {
        return new AdvertisingMapper();
    }

    /** 0 for a name that is no source type. */
    public static int typeFromName(String name) {
        for (int type = 1; type <= 5; type++) {
            if (u0_2.g(type).equals(name)) {
                return type;
            }
        }
        return 0;
    }

    public static int typeFromFile(String file) {
        String path = file == null ? "" : file.toLowerCase(Locale.US);
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        if (path.endsWith(".m3u8")) {
            return 1;
        }
        if (path.endsWith(".mpd")) {
            return 2;
        }
        if (path.endsWith(".mp3")) {
            return 4;
        }
        if (path.endsWith(".aac")) {
            return 5;
        }
        return 3;
    }
}
