/*
 * Builds related-media settings from JSON, putting the current media id in place of a mediaid
 * token in the feed URL.
 */
package ad.json;

import config.FeedSettings;
import java.util.Locale;
import org.json.JSONObject;

/**
 * Parses related media settings (FeedSettings) from JSON.
 */
public final class RelatedMapper {
    public static FeedSettings parseRelated(String mediaId, JSONObject json) {
        FeedSettings.Builder builder = new FeedSettings.Builder();
        String file = json.optString("file", null);
        if (file != null) {
            String searchText = "mediaid";
            final String lower = file.toLowerCase(Locale.US);
            // The search ignores case, and only the first occurrence is replaced:
            // "feed/MEDIAID.json" with id "abc" gives "feed/abc.json". The file is left unchanged
            // when mediaId is null or the token is absent.
            int start = lower.indexOf(searchText);
            if (start >= 0 && mediaId != null) {
                file = file.substring(0, start) +
                        mediaId + file.substring(start + searchText.length());
            }
        }
        builder.file = file;
        builder.onComplete = json.optString("oncomplete", null);
        builder.onClick = json.optString("onclick", null);
        builder.autoplayMessage = json.optString("autoplaymessage", null);
        if (json.has("autoplaytimer")) {
            // Left unset when the key is missing. Falls back to 10 when the value cannot be read
            // as an integer.
            builder.autoplayTimer =
                json.optInt("autoplaytimer", 10);
        }
        return new FeedSettings(builder);
    }
}
