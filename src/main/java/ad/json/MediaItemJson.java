/*
 * Converts a MediaTrack2 to and from JSON. parse requires file, reads label, default, drm and
 * httpheaders when present, and resolves a numeric track type, which it stores in trackIndex.
 * toJson writes the same keys back and turns a nonzero trackIndex into a lower-cased type name
 * through u0_2.g.
 */
package ad.json;

import androidx.fragment.app.u0_2;

import metadata.ExternalMetadataHelper;

import app.playlist.MediaTrack2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class MediaItemJson {

    public static MediaTrack2 parse(JSONObject json) throws JSONException {

        String label = json.getString("file");
        String language = json.optString("label", null);
        boolean isDefault = json.optBoolean("default", false);
        // optJSONObject gives null when drm is missing or is not an object.
        JSONObject drm = json.optJSONObject("drm");

        int trackType;

        if(json.has("type")) {

            // Upper-cased with Locale.US so matching does not depend on the device locale.
            trackType = ExternalMetadataHelper.typeFromName(json.getString("type").toUpperCase(Locale.US));

            // unknown type name: fall back to detecting it from the file
            if(trackType == 0)
                trackType = ExternalMetadataHelper.typeFromFile(label);

        } else {
            trackType = ExternalMetadataHelper.typeFromFile(label);
        }

        HashMap<String, String> headers = null;

        if(json.has("httpheaders")){

            headers = new HashMap<>();

            // getJSONObject throws JSONException when httpheaders is present but is not an object.
            JSONObject httpheaders = json.getJSONObject("httpheaders");

            Iterator<String> iterator = httpheaders.keys();

            while(iterator.hasNext()){

                String key = iterator.next();

                headers.put(key, httpheaders.getString(key));

            }

        }

        MediaTrack2.Builder builder = new MediaTrack2.Builder();

        builder.label = label;
        builder.language = language;
        builder.isDefault = isDefault;
        builder.trackIndex = trackType;
        builder.json = drm;
        builder.params = headers;

        return new MediaTrack2(builder);
    }

    public static JSONObject toJson(MediaTrack2 item){

        JSONObject data = new JSONObject();

        try {
            data.putOpt("file", item.label);
            data.putOpt("label", item.language);
            data.put("default", item.isDefault);

            int t = item.trackIndex;

            // A trackIndex of 0 produces a null here, so putOpt writes no type key.
            data.putOpt("type", t != 0 ? u0_2.g(t)
                    .toLowerCase(Locale.US) : null);

            if(item.params != null){
                data.put("httpheaders", new JSONObject(item.params));
            } else {
                // put with a null value removes the key, so null params leave httpheaders out of
                // the output.
                data.put("httpheaders", null);
            }

            data.putOpt("drm", item.json);

        } catch (JSONException e){
            e.printStackTrace();
        }

        return data;
    }

}
