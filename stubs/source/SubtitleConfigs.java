// Stand-in for the SDK's caption-to-media3 mapping (missing from the tree), written from its
// callers: a caption track (file in label, display label in language, default flag) becomes a
// media3 subtitle configuration, its MIME type taken from the file's extension (WebVTT otherwise).
package source;

import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;

import java.util.Locale;

import settings.ParcelableSettings;

public final class SubtitleConfigs {
    private SubtitleConfigs() {
    }

    public static MediaItem.SubtitleConfiguration toSubtitleConfiguration(ParcelableSettings caption) {
        String file = caption.label;
        String path = file.toLowerCase(Locale.US);
        String mimeType = MimeTypes.TEXT_VTT;
        if (path.endsWith(".srt")) {
            mimeType = MimeTypes.APPLICATION_SUBRIP;
        } else if (path.endsWith(".ttml") || path.endsWith(".dfxp") || path.endsWith(".xml")) {
            mimeType = MimeTypes.APPLICATION_TTML;
        }
        boolean isDefault = caption.defaultFlag != null && caption.defaultFlag;
        return new MediaItem.SubtitleConfiguration.Builder(Uri.parse(file))
                .setMimeType(mimeType)
                .setLabel(caption.language)
                .setSelectionFlags(isDefault ? C.SELECTION_FLAG_DEFAULT : 0)
                .build();
    }
}
