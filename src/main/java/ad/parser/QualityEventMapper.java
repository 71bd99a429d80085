/*
 * Turns three quality event kinds into events. It converts level objects through
 * QualityLevelMapper and maps the mode and reason strings to small integer codes. Apart from the
 * per-level parsing, which uses getJSONObject, the payload is read with opt methods, so absent
 * keys fall back to defaults. Any other ordinal returns null.
 */
package ad.parser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import media.track.VideoQuality;
import ads.AdListCount;
import ads.AdSequence;
import ads.AdSized;
import common.EventParser;
import events.QualityEventType;
import ad.json.QualityLevelMapper;

public final class QualityEventMapper extends EventParser {
    @Override
    public final events.AdEvent2 parse(final Enum e, final JSONObject jsonObject) throws JSONException {
        switch (((QualityEventType) e).ordinal()) {
            default: {
                return null;
            }
            case 0: {
                // optJSONArray returns null when levels is missing or not an array, and the list
                // then stays null rather than empty, so consumers can tell an absent list from an
                // empty one.
                final JSONArray optJSONArray = jsonObject.optJSONArray("levels");
                // The default here is -1, while the currentQuality read further down defaults to
                // 0.
                final int optInt = jsonObject.optInt("currentQuality", -1);
                ArrayList<VideoQuality> list;
                if (optJSONArray != null) {
                    list = new ArrayList<VideoQuality>();
                    for (int i = 0; i < optJSONArray.length(); ++i) {
                        // Each array entry must be a JSON object; getJSONObject throws
                        // JSONException otherwise, which aborts the whole event.
                        list.add(QualityLevelMapper.parseQualityLevel(optJSONArray.getJSONObject(i)));
                    }
                }
                else {
                    list = null;
                }
                return new AdListCount((core.AdContext) super.context, list, optInt);
            }
            case 1: {
                return new AdSequence((core.AdContext) super.context, jsonObject.optInt("currentQuality", 0));
            }
            case 2: {
                final String optString = jsonObject.optString("mode");
                int n;
                // optString gives an empty string for a missing mode, so anything other than
                // manual, including absence, maps to 1.
                if (optString.equalsIgnoreCase("manual")) {
                    n = 2;
                }
                else {
                    n = 1;
                }
                final String optString2 = jsonObject.optString("reason");
                int n2;
                // Matching ignores case: reason "API" maps to 3, "Auto" to 2, and an absent or
                // unrecognised reason to 4.
                if (optString2.equalsIgnoreCase("initial choice")) {
                    n2 = 1;
                }
                else if (optString2.equalsIgnoreCase("api")) {
                    n2 = 3;
                }
                else if (optString2.equalsIgnoreCase("auto")) {
                    n2 = 2;
                }
                else {
                    n2 = 4;
                }
                // optJSONObject returns null for a missing or non-object level, and that null is
                // passed on to parseQualityLevel.
                return new AdSized((core.AdContext) super.context, n, n2, QualityLevelMapper.parseQualityLevel(jsonObject.optJSONObject("level")));
            }
        }
    }
}
