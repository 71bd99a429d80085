/*
 * Converts video quality levels between JSON objects and VideoQuality, one at a time or as a list
 * to a JSON array.
 */
package ad.json;

import java.util.LinkedList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import media.track.VideoQuality;

/**
 * Serializes and deserializes video quality level data.
 */
public final class QualityLevelMapper {
    /**
     * Returns null for null input. A missing numeric field becomes -1, and a missing label stays
     * null, so getLabel falls back to Auto or the resolution/bitrate description.
     */
    public static VideoQuality parseQualityLevel(JSONObject json) {
        if (json == null)
            return null;
        String label = json.optString("label", null);
        int bitrate = json.optInt("bitrate", -1);
        int width = json.optInt("width", -1);
        int height = json.optInt("height", -1);
        int index = json.optInt("index", -1);
        int playlistPosition = json.optInt("playlistPosition", -1);
        final VideoQuality.Builder builder = new VideoQuality.Builder();
        builder.bitrate = bitrate;
        builder.height = height;
        builder.width = width;
        builder.index = index;
        builder.playlistPosition = playlistPosition;
        builder.label = label;
        return new VideoQuality(builder);
    }

    /**
     * Returns null for null input. The label comes from getLabel rather than the raw field, so a
     * level parsed without a label is written with a derived one. Parsing that output therefore no
     * longer gives a null label. Fields left at -1 are written as -1.
     */
    public static JSONObject qualityLevelToJson(VideoQuality qualityLevel) {
        if (qualityLevel == null) {
            return null;
        }
        JSONObject qualityObj = new JSONObject();
        try {
            qualityObj.putOpt("label", qualityLevel.getLabel());
            qualityObj.putOpt("bitrate", qualityLevel.bitrate);
            qualityObj.putOpt("height", qualityLevel.height);
            qualityObj.putOpt("width", qualityLevel.width);
            qualityObj.putOpt("index", qualityLevel.index);
            qualityObj.putOpt("playlistPosition", qualityLevel.playlistPosition);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return qualityObj;
    }

    /**
     * Returns null for null input. Levels are converted in list order, and a null level is passed
     * to qualityLevelToJson, which returns null for it.
     */
    public static JSONArray qualityLevelsToJson(LinkedList<VideoQuality> qualityLevels) {
        if (qualityLevels == null) {
            return null;
        }
        JSONArray jsonArray = new JSONArray();
        for (VideoQuality q : qualityLevels) {
            jsonArray.put(qualityLevelToJson(q));
        }
        return jsonArray;
    }
}
