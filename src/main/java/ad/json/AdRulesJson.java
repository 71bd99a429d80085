/*
 * Fills an AdRulesBuilder from four optional keys of a JSON object; a missing key leaves its field
 * null, and a null object yields null.
 */
package ad.json;

import rules.AdRules;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdRulesJson {

    public static AdRules parse(JSONObject data) throws JSONException {

        if(data == null)
            return null;

        AdRules.AdRulesBuilder builder = new AdRules.AdRulesBuilder();

        builder.startOn = data.has("startOn") ? data.getInt("startOn") : null;

        // Kept only when the value is stored as an Integer; a string, Long or Double value gives
        // null here, where getInt would have converted it.
        builder.frequency = data.has("frequency") ?
                data.get("frequency") instanceof Integer ?
                        data.getInt("frequency") : null : null;

        builder.timeBetweenAds = data.has("timeBetweenAds") ? data.getInt("timeBetweenAds") : null;

        builder.startOnSeek = data.has("startOnSeek") ? data.getString("startOnSeek") : null;

        return new AdRules(builder);
    }

}
