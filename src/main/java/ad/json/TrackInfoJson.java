/*
 * Converts playback metadata between a PlaybackMetadata and a JSON object with video, audio and
 * id3 parts. parse copies the video and audio fields, using -1 for missing numbers and an empty
 * string for missing text, then rebuilds each id3 entry as a media3 frame chosen by its type key;
 * any JSONException discards all the work and returns null. toJson writes the same layout back,
 * tagging the four supported frame classes TIF, PRIV, GEOB and BYTE_ARRAY and storing their binary
 * payloads as Base64 text.
 */
package ad.json;

import android.util.Base64;
import android.util.Log;

import app.playback.meta.PlaybackMetadata;

import com.google.common.collect.ImmutableList;

import androidx.media3.extractor.metadata.id3.BinaryFrame;
import androidx.media3.extractor.metadata.id3.GeobFrame;
import androidx.media3.extractor.metadata.id3.Id3Frame;
import androidx.media3.extractor.metadata.id3.PrivFrame;
import androidx.media3.extractor.metadata.id3.TextInformationFrame;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TrackInfoJson {

    public static PlaybackMetadata parse(JSONObject map) {

        PlaybackMetadata.Builder builder = new PlaybackMetadata.Builder();

        try{

            // getJSONObject throws when video is missing, and audio and id3 are read the same way,
            // so all three are required for a non-null result.
            JSONObject data = map.getJSONObject("video");

            builder.videoBitrate = data.optInt("bitrate", -1);
            // optString without a fallback gives an empty string, not null, for a missing key.
            builder.videoMimeType = data.optString("mimeType");
            // optDouble returns a double, which is narrowed to float; a missing frameRate becomes
            // -1.0f.
            builder.frameRate = (float)data.optDouble("frameRate", -1);
            builder.droppedFrames = data.optInt("droppedFrames", -1);
            builder.videoId = data.optString("id");
            builder.width = data.optInt("width", -1);
            builder.height = data.optInt("height", -1);

            data = map.getJSONObject("audio");

            builder.channels = data.optInt("channels", -1);
            builder.audioBitrate = data.optInt("bitrate", -1);
            builder.sampleRate = data.optInt("samplingRate", -1);
            builder.audioMimeType = data.optString("mimeType");
            builder.audioId = data.optString("id");
            builder.language = data.optString("language");

            ArrayList<Id3Frame> info = new ArrayList<>();

            JSONArray tags = map.getJSONArray("id3");

            for(int i = 0; i < tags.length(); i++){

                data = tags.getJSONObject(i);

                // type and every key read with getString below are required: one missing key in
                // any entry makes the whole parse return null, not just skip that entry.
                String tag = data.getString("type");

                // -1 stays for any type string other than the four names, which routes the entry
                // to the default branch below.
                int t = -1;

                // The type string is first mapped to a small code, and the second switch
                // dispatches on that code.
                switch (tag){

                    case "TIF":
                        t = 0;
                        break;
                    case "PRIV":
                        t = 1;
                        break;
                    case "GEOB":
                        t = 2;
                        break;
                    case "BYTE_ARRAY":
                        t = 3;
                        break;

                }

                switch (t){

                    case 0:

                        // TIF
                        String description = data.getString("description");
                        String value = data.getString("value");
                        String id = data.getString("id");
                        // The single value is wrapped in a one-element list, which is what
                        // TextInformationFrame takes.
                        info.add(new TextInformationFrame(id, description, ImmutableList.of(value)));

                        break;
                    case 1:

                        // PRIV
                        String owner = data.getString("owner");
                        // Base64.decode throws IllegalArgumentException on malformed input; that
                        // is not a JSONException, so it propagates out of parse.
                        byte[] bytes = Base64.decode(data.getString("privateData"), Base64.DEFAULT);
                        info.add(new PrivFrame(owner, bytes));

                        break;
                    case 2:

                        // GEOB
                        String mimeType = data.getString("mimeType");
                        String filename = data.getString("filename");
                        String desc = data.getString("description");

                        byte[] memBytes = Base64.decode(data.getString("data"), Base64.DEFAULT);

                        info.add(new GeobFrame(mimeType, filename, desc, memBytes));

                        break;
                    case 3:

                        // BYTE_ARRAY
                        String idb = data.getString("id");

                        byte[] by = Base64.decode(data.getString("data"), Base64.DEFAULT);

                        info.add(new BinaryFrame(idb, by));

                        break;
                    default:
                        // Unknown entries are logged and skipped, and parsing continues with the
                        // next tag.
                        Log.e("Metadata", "Unsupported metadata type: " + tag);
                        break;
                }


            }

            builder.id3Frames = info;

        } catch (JSONException e){
            e.printStackTrace();
            // The partly filled builder is dropped, so callers get either complete metadata or
            // null.
            return null;
        }


        return new PlaybackMetadata(builder);
    }

    public static JSONObject toJson(PlaybackMetadata info){

        JSONObject jsonObject = new JSONObject();

        try {

            JSONObject video = new JSONObject();

            video.put("bitrate", info.videoBitrate);
            video.put("mimeType", info.videoMimeType);
            video.put("id", info.videoId);
            // put with a float widens it to double and throws JSONException for NaN or infinity,
            // so the catch below returns a partial object.
            video.put("frameRate", info.frameRate);
            video.put("droppedFrames", info.droppedFrames);
            video.put("width", info.width);
            video.put("height", info.height);

            jsonObject.put("video", video);

            JSONObject audio = new JSONObject();

            audio.put("bitrate", info.audioBitrate);
            audio.put("mimeType", info.audioMimeType);
            audio.put("id", info.audioId);
            audio.put("channels", info.channels);
            audio.put("samplingRate", info.sampleRate);
            audio.put("language", info.language);

            jsonObject.put("audio", audio);

            JSONArray metadata = new JSONArray();

            // Each frame is matched by class in this order; data stays null for any other class,
            // so that frame is left out of the array.
            for(Id3Frame id3Frame : info.id3Frames){

                JSONObject data = null;

                if(id3Frame instanceof TextInformationFrame){

                    TextInformationFrame tif = (TextInformationFrame)id3Frame;
                    data = new JSONObject();

                    data.put("type", "TIF");
                    data.put("id", tif.id);
                    data.put("description", tif.description);
                    // Only the frame's value field is written, matching the one-element list that
                    // parse builds.
                    data.put("value", tif.value);

                } else if(id3Frame instanceof PrivFrame){

                    PrivFrame prif = (PrivFrame)id3Frame;
                    data = new JSONObject();

                    data.put("type", "PRIV");
                    data.put("owner", prif.owner);

                    // Base64.DEFAULT breaks the output into lines with newline characters; the
                    // DEFAULT decoder in parse ignores them, so the data still decodes correctly.
                    String memBytes = Base64.encodeToString(prif.privateData, Base64.DEFAULT);

                    data.put("privateData", memBytes);

                } else if(id3Frame instanceof GeobFrame){

                    GeobFrame geobId3Frame = (GeobFrame) id3Frame;
                    data = new JSONObject();

                    data.put("type", "GEOB");
                    data.put("mimeType", geobId3Frame.mimeType);
                    data.put("filename", geobId3Frame.filename);
                    data.put("description", geobId3Frame.description);

                    String memBytes = Base64.encodeToString(geobId3Frame.data, Base64.DEFAULT);

                    data.put("data", memBytes);

                } else if(id3Frame instanceof BinaryFrame){

                    BinaryFrame binaryId3Frame = (BinaryFrame) id3Frame;
                    data = new JSONObject();

                    data.put("type", "BYTE_ARRAY");
                    data.put("id", binaryId3Frame.id);

                    String memBytes = Base64.encodeToString(binaryId3Frame.data, Base64.DEFAULT);

                    data.put("data", memBytes);

                } else {
                    Log.e("Metadata", "Unsupported id3Frame type: " + id3Frame.getClass());
                }

                if(data != null)
                    metadata.put(data);

            }

            jsonObject.put("id3", metadata);

        } catch (JSONException e) {
            // Errors are printed, and whatever was added so far is returned.
            e.printStackTrace();
        }

        return jsonObject;
    }

}
