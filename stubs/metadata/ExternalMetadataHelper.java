// Stand-in for the video-player SDK's static helper of its config mappers (missing from the tree):
// the advertising mapper, the int-coded source type read from a name or a file address, and the
// ad position of an ad break (android.support.v4.media.b_2 names the codes).
package metadata;

import java.util.Locale;

import ad.json.AdvertisingMapper;
import app.media.model.MediaItem;
import androidx.fragment.app.u0_2;

public final class ExternalMetadataHelper {
    public static AdvertisingMapper getAdvertisingMapper() {
        return new AdvertisingMapper();
    }

    /**
     * The ad position of an ad break by its offset: "pre" 1, "post" 3, none ("", an ad the page plays
     * through the API) 4. A time offset gives 5: the position is taken from the pod IMA plays.
     */
    public static int getAdPosition(MediaItem item) {
        String offset = item.getType();
        if (offset.equalsIgnoreCase("pre")) {
            return 1;
        }
        if (offset.equalsIgnoreCase("post")) {
            return 3;
        }
        return offset.isEmpty() ? 4 : 5;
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
