// Stand-in for the video-player SDK's advertising JSON mapper (missing from the tree). Ads are
// not rebuilt: the kind code is all it writes, and no settings are read back.
package ad.json;

import advertising.AdvertisingConfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdvertisingMapper {
    public AdvertisingConfig parse(JSONObject json) throws JSONException {
        return null;
    }

    public AdvertisingConfig fromJson(String json) throws JSONException {
        return parse(new JSONObject(json));
    }

    public JSONObject toJson(AdvertisingConfig config) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", config.type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
