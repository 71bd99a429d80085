/*
 * Converts VAST ad descriptions between JSON and MediaItem. parseAd reads tags from a nested ad
 * object when one is present, otherwise from the object itself, while offset, skipoffset, type and
 * custParams always come from the outer object; parseAds does this for each array element. toJson
 * and toJsonArray write items back, with tags as either a single string or an array.
 */
package ad.json;

import android.util.Log;

import androidx.media3.exoplayer.drm.k_2;

import app.media.model.MediaItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class VastAdJson {

    public static MediaItem parseAd(JSONObject data) throws JSONException {

        if(data == null)
            return null;

        JSONObject ad;
        MediaItem.Builder builder = new MediaItem.Builder();

        // The nested ad value, when present, must be a JSON object, or getJSONObject throws.
        if(data.has("ad"))
            ad = data.getJSONObject("ad");
        else
            ad = data;

        parseTags(ad, builder);

        builder.type = data.optString("offset", null);

        builder.index = data.has("skipoffset") ?
                data.getInt("skipoffset") : null;

        String adType = data.optString("type");

        // 1 is used when the type is missing or cannot be resolved
        int type = 1;

        // optString gives an empty string for a missing type, which skips the lookup and keeps 1.
        if(!adType.isEmpty()){

            try{

                adType = adType.toUpperCase(Locale.US);

                // Any exception from k_2.o is caught and logged, so an unresolvable name keeps
                // type 1 instead of failing the parse.
                type = k_2.o(adType);

            } catch (Exception e){

                String err = e.getMessage() != null ? e.getMessage() : e.toString();

                Log.e("ADTYPE ERROR", err);

            }

        }

        builder.level = type;

        // get custParams
        if(data.has("custParams")){

            JSONObject jsonObject = data.getJSONObject("custParams");

            JSONArray jsonKeys = jsonObject.names();

            // names returns null for an empty custParams object, in which case params stays unset.
            if(jsonKeys != null){

                HashMap<String, String> map = new HashMap<>();

                for(int i = 0; i < jsonKeys.length(); i++){

                    String key = jsonKeys.getString(i);

                    map.put(key, jsonObject.getString(key));

                }

                builder.params = map;

            }

        }

        return new MediaItem(builder);
    }

    public static ArrayList<MediaItem> parseAds(JSONArray data) throws JSONException {

        ArrayList<MediaItem> items = new ArrayList<>();

        // An element that is not an object, or fails to parse, throws out of the method and loses
        // the items gathered so far.
        for(int i = 0; i < data.length(); i++){

            items.add(parseAd(data.getJSONObject(i)));

        }

        return items;
    }

    /**
     * Accepts tag either as an array of strings or as a single value; when tag is missing, the
     * list gets the one empty string that optString returns.
     */
    public static void parseTags(JSONObject data, MediaItem.Builder builder) throws JSONException {

        JSONArray arr = data.optJSONArray("tag");

        if(arr != null){

            ArrayList<String> list = new ArrayList<>();

            for(int i = 0; i < arr.length(); i++){

                list.add(arr.getString(i));

            }

            builder.tags = list;

            return;
        }

        String uri = data.optString("tag");
        ArrayList<String> list = new ArrayList<>();
        Collections.addAll(list, uri);

        builder.tags = list;

    }

    public static JSONObject toJson(MediaItem ad) {

        if(ad == null)
            return null;

        JSONObject item = new JSONObject();

        try{

            if(ad.tags != null){

                // A single tag is written as a plain string and any other count, including zero,
                // as an array, matching the two forms that parseTags accepts.
                if(ad.tags.size() != 1) {

                    JSONArray tags = new JSONArray();

                    for (String tag : ad.tags)
                        tags.put(tag);

                    item.putOpt("tag", tags);
                } else {
                    item.putOpt("tag", ad.tags.get(0));
                }
            }



            item.putOpt("offset", ad.getType());
            item.putOpt("skipoffset", ad.level);
            item.putOpt("type", k_2.e(ad.priority).toLowerCase(Locale.US));

            if(ad.params != null){

                JSONObject params = new JSONObject();

                for(String key : ad.params.keySet()){

                    params.putOpt(key, ad.params.get(key));

                }

                item.putOpt("custParams", params);
            }

        }catch (JSONException e) {
            e.printStackTrace();
        }

        return item;
    }



    public static JSONArray toJsonArray(List<MediaItem> list){

        if(list == null)
            return null;

        JSONArray ads = new JSONArray();

        for(MediaItem ad : list){

            ads.put(toJson(ad));

        }

        return ads;
    }

}
