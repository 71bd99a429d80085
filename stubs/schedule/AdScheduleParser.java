// Stand-in for the video-player SDK's parser of stream rendition metadata (missing from the tree):
// MediaMeta to JSON and back, for its parcel form.
package schedule;

import org.json.JSONException;
import org.json.JSONObject;

import app.model.MediaMeta;

public final class AdScheduleParser {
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
}
