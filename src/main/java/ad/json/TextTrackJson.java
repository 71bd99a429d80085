/*
 * Converts text track descriptions between JSON and ParcelableSettings. parseTrack takes its label
 * from id, falling back to file, and derives a sortOrder from kind; parseTracks applies it to
 * every array element. toJsonArray and toJson go the other way, writing label under file and the
 * sortOrder back as a lower-cased kind name.
 */
package ad.json;

import androidx.fragment.app.s_2;

import compat.IntCompat;

import settings.ParcelableSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TextTrackJson {

    public static ParcelableSettings parseTrack(JSONObject data) throws JSONException {

        String label = data.optString("id", null);

        if(label == null)
            label = data.optString("file", null);

        // Stays 0 when kind is absent or matches none of the values tried below.
        int sortOrder = 0;

        if(data.has("kind")){

            String kindName = data.getString("kind").toUpperCase(Locale.US);

            // The first IntCompat.values(3) entry whose s_2.d text equals the upper-cased kind
            // ends the loop, and s_2.e of that kind becomes the sortOrder.
            for(int type : IntCompat.values(3)){

                if(s_2.d(type).equals(kindName)){
                    sortOrder = s_2.e(kindName);
                    break;
                }
            }

        }

        String language = data.optString("label", null);
        boolean defaultFlag = data.optBoolean("default", false);
        boolean forced = data.optBoolean("includedInManifest", false);

        ParcelableSettings.Builder builder = new ParcelableSettings.Builder();

        builder.label = label;
        builder.sortOrder = sortOrder;
        builder.language = language;
        builder.setDefaultFlag(defaultFlag);
        builder.forced = forced;

        return new ParcelableSettings(builder);
    }

    /**
     * A null array returns null rather than an empty list; an element that fails to parse is
     * printed and skipped, so the list can be shorter than the array.
     */
    public static ArrayList<ParcelableSettings> parseTracks(JSONArray data){

        ArrayList<ParcelableSettings> tracks = null;

        if(data != null){

            tracks = new ArrayList<>();

            for(int i = 0; i < data.length(); i++){

                try {
                    tracks.add(parseTrack(data.getJSONObject(i)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        }

        return tracks;
    }

    public static JSONArray toJsonArray(List<ParcelableSettings> list){

        if(list == null)
            return null;

        JSONArray json = new JSONArray();

        for(ParcelableSettings track : list)
            json.put(toJson(track));

        return json;
    }

    public static JSONObject toJson(ParcelableSettings track){

        JSONObject data = new JSONObject();

        try {
            data.putOpt("file", track.label);
            data.putOpt("kind", s_2.d(track.getSortOrder()).toLowerCase(Locale.US));
            data.putOpt("label", track.language);
            // Null flags are written as false, so both keys always appear.
            data.putOpt("default", track.defaultFlag != null ? track.defaultFlag : false);
            data.putOpt("includedInManifest", track.forced != null ? track.forced : false);
        } catch (JSONException e){
            e.printStackTrace();
        }

        return data;

    }

}
