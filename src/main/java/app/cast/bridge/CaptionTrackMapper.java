/*
 * Turns caption settings into Cast MediaTrack entries. It keeps only captions whose label names a
 * .vtt file and embeds TextTrackJson's JSON of each caption as custom data.
 */
package app.cast.bridge;

import android.net.Uri;
import android.util.Log;

import ad.json.TextTrackJson;

import com.google.android.gms.cast.MediaTrack;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import settings.ParcelableSettings;

/**
 * Used to build the caption tracks struct required by the Cast API to send along a media load.
 */
public final class CaptionTrackMapper {
    public final TextTrackJson serializer;

    public CaptionTrackMapper(TextTrackJson serializer) {
        this.serializer = serializer;
    }

    /**
     * Looks only at the last path segment, ignoring case, so a query is ignored: "subs/en.VTT"
     * gives true, while null or a path with no segments gives false.
     */
    public static boolean isVttUrl(String caption) {
        if (caption == null) {
            return false;
        }

        Uri uri = Uri.parse(caption);
        String fileName = uri.getLastPathSegment();

        return fileName != null && fileName.toLowerCase(Locale.US).endsWith(".vtt");
    }

    public final MediaTrack toMediaTrack(ParcelableSettings caption) {
        if (isVttUrl(caption.label)) {
            // The track id comes from the caption's hashCode, widened from int to long.
            long trackId = caption.hashCode();
            String lang = caption.language;

            JSONObject customData = null;

            // If building the JSON fails, the trace is printed and the track is still built, with
            // null custom data.
            try {
                customData = new JSONObject().put("captionJson",
                    TextTrackJson.toJson(caption));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return new MediaTrack(
                trackId,
                1,
                caption.label,
                null,
                lang,
                null,
                2,
                null,
                customData
            );
        }

        Log.w("MediaKit", "Dropping unsupported captions track: "
            + caption.label + " is not a supported filetype");

        return null;
    }
}
