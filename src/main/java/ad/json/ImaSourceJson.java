/*
 * Converts between a JSON description of an IMA stream and a MediaSource2. parse reads five
 * optional string keys and an optional adTagParameters object, then picks one of two MediaSource2
 * constructors depending on which keys are present. toJson writes the title, subtitle, licenseUrl,
 * url, streamType and headers fields back under those key names.
 */
package ad.json;

import media.stream.MediaSource2;

import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ImaSourceJson {

    public static MediaSource2 parse(JSONObject data) throws JSONException {

        // Absent keys become null here, and the null checks further down rely on that.
        String videoId = data.optString("videoId", null);
        String cmsId = data.optString("cmsId", null);
        String drm = data.optString("assetKey", null);
        String format = data.optString("apiKey", null);
        String t = data.optString("streamType", null);

        MediaSource2.StreamType streamType = MediaSource2.StreamType.HLS;

        if(t != null){
            // Upper-cased with Locale.US so the name matches an enum constant on any device
            // locale; a name with no matching constant makes valueOf throw
            // IllegalArgumentException, which is not a JSONException.
            streamType = MediaSource2.StreamType.valueOf(t.toUpperCase(Locale.US));
        }

        HashMap<String, String> map = null;

        if(data.has("adTagParameters")){

            JSONObject params = data.getJSONObject("adTagParameters");

            map = new HashMap<>();

            JSONArray keyNames = params.names();

            if(keyNames != null){

                for(int i = 0; i < keyNames.length(); i++){

                    String key = keyNames.getString(i);

                    map.put(key, params.getString(key));

                }

            }

        }

        // An assetKey takes precedence over videoId and cmsId; if neither form is usable, the
        // method returns null.
        if(drm != null){

            MediaSource2 source = new MediaSource2(drm, streamType, format);

            source.headers = map;

            return source;

        } else if(videoId != null && cmsId != null) {

            MediaSource2 source = new MediaSource2(videoId, cmsId, streamType, format);

            source.headers = map;

            return source;

        }

        return null;
    }

    public static JSONObject toJson(MediaSource2 source){

        JSONObject data = new JSONObject();

        try{

            // putOpt skips null values, so unset fields leave their keys out.
            data.putOpt("videoId", source.title);
            data.putOpt("cmsId", source.subtitle);
            data.putOpt("assetKey", source.licenseUrl);
            data.putOpt("apiKey", source.url);
            data.putOpt("streamType", source.streamType);

            if(source.headers != null){

                JSONObject params = new JSONObject();

                for(String key : source.headers.keySet()){

                    params.put(key, source.headers.get(key));

                }

                data.put("adTagParameters", params);
            }


        } catch (JSONException e){
            e.printStackTrace();
        }

        return data;
    }

}
