// Stand-in for the video-player SDK's schedule and metadata helper (missing from the tree; the code
// names it under several packages, this is the one most callers name): MediaMeta to JSON and back
// for its parcel form, and what the ads code calls. Ad schedules are not rebuilt: parse reads none.
package schedule;

import java.io.Closeable;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import app.model.MediaMeta;

public final class AdScheduleParser {
    /**
     * The names of the two timers the metrics reporter counts as sent from the start. They are not
     * in the tree; these entries name no timer, so every timer is sent.
     */
    public static final String[] KEYS = {"", ""};

    public static MediaMeta parseMediaMeta(JSONObject json) throws JSONException {
        return new MediaMeta(json.optString("id", null), json.optString("url", null), json.optInt("bitrate"),
                json.optString("codecs", null), json.optBoolean("default"), json.optString("label", null),
                json.optString("groupId", null), json.optBoolean("live"), json.optBoolean("encrypted"));
    }

    public static JSONObject mediaMetaToJson(MediaMeta meta) {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("id", meta.id);
            json.putOpt("url", meta.url);
            json.put("bitrate", meta.bitrate);
            json.putOpt("codecs", meta.codecs);
            json.put("default", meta.isDefault);
            json.putOpt("label", meta.label);
            json.putOpt("groupId", meta.groupId);
            json.put("live", meta.isLive);
            json.put("encrypted", meta.isEncrypted);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /** Closes each non-null closeable, ignoring failures. */
    public static void closeQuietly(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** Parses the ad schedule of a setup object; no schedule is read here. */
    public static Object parse(JSONObject json) {
        return null;
    }
}
