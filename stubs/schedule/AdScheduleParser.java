// Stand-in for the video-player SDK's schedule and metadata helper (missing from the tree; the code
// names it under several packages, this is the one most callers name): MediaMeta to JSON and back
// for its parcel form, what the ads code calls, and the stream and JSON helpers of the web player's
// page loader. Ad schedules are not rebuilt: parse reads none. The licence key is not decoded here.
package schedule;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.controls.ControlsViewMap;
import app.metrics.AnalyticsValues;
import ref.ContextRef;
import ui.MediaId;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;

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

    /**
     * The IMA SDK settings of a DAI config. Which of its settings entry's fields stand for which IMA
     * setting is not in the tree, so the settings keep IMA's defaults.
     */
    public static ImaSdkSettings buildSdkSettings(ImaSdkFactory factory, MediaMeta settings) {
        return factory.createImaSdkSettings();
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

    /** The lines of a UTF-8 stream. */
    public static List<String> readLines(InputStream stream) throws IOException {
        List<String> lines = new ArrayList<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            lines.add(line);
        }
        return lines;
    }

    /** The whole of a UTF-8 stream. */
    public static String readString(InputStream stream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n = stream.read(buffer); n != -1; n = stream.read(buffer)) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** The stored licence key in plain form; the stand-in decodes none and gives null. */
    public static byte[] unwrap(byte[] stored) {
        return null;
    }

    /** Bytes packed little-endian into ints, the last one padded with zeros. */
    public static int[] toIntArray(byte[] bytes) {
        int[] words = new int[(bytes.length + 3) >>> 2];
        for (int i = 0; i < bytes.length; i++) {
            words[i >>> 2] |= (bytes[i] & 0xff) << ((i & 3) << 3);
        }
        return words;
    }

    /** A key cut or padded with zeros to 16 bytes. */
    public static byte[] normalizeKey(byte[] key) {
        byte[] normalized = new byte[16];
        System.arraycopy(key, 0, normalized, 0, Math.min(key.length, 16));
        return normalized;
    }

    /** The app and device description for the web player's analytics. */
    public static JSONObject toJson(AnalyticsValues values) {
        JSONObject json = new JSONObject();
        try {
            json.put("appName", values.appName);
            json.put("packageName", values.packageName);
            json.put("sdkVersion", values.sdkVersion);
            json.put("deviceModel", values.deviceModel);
            json.put("captionsEnabled", values.captionsEnabled);
            json.put("touchExplorationEnabled", values.touchExplorationEnabled);
            json.put("codecNames", values.codecNames);
            json.put("deviceType", values.deviceType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /** The player's texts in the app's language for the web player; the stand-in gives none. */
    public static JSONObject getIntl(ContextRef context) {
        return new JSONObject();
    }

    /** Binds the view of one control to its controller; that body is not in the tree. */
    public static void bind(ControlsViewMap views, MediaId id) {
    }
}
