/*
 * Builds caption track events from JSON. Ordinal 0 reparses the payload to find a tracks array,
 * passes it to TextTrackJson.parseTracks and pairs the result with the selected track index.
 * Ordinal 1 carries only the index. JSON errors are printed, not thrown, and any other ordinal
 * returns null.
 */
package ad.parser;

import ads.AdIndex;
import ads.AdListWithCount;

import core.AdContext;

import events.CaptionsEventType;

import ad.json.TextTrackJson;

import events.AdEvent2;

import common.EventParser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TrackSelectionParser extends EventParser {

    @Override
    public final AdEvent2 parse(Enum eventType, JSONObject eventData) {
        CaptionsEventType adType = (CaptionsEventType) eventType;
        // cases are ordinals of CaptionsEventType
        switch (adType.ordinal()) {
            case 0:
                JSONArray assetsArray = null;
                JSONObject tracksObject = null;
                // The payload is reparsed from its string form. If that object parse fails,
                // tracksObject stays null and the same string is then tried as a bare JSON array.
                String jsonString = eventData.toString();
                try {
                    tracksObject = new JSONObject(jsonString);
                    assetsArray = tracksObject.optJSONArray("tracks");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // otherwise read the data as a bare array of tracks
                if (tracksObject == null) {
                    try {
                        assetsArray = new JSONArray(jsonString);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // assetsArray is null when tracks is absent or both parses fail, and it is passed
                // to parseTracks as it is.
                ArrayList assets = TextTrackJson.parseTracks(assetsArray);

                // track defaults to -1 here, against 0 in case 1.
                int selectedIndex = eventData.optInt("track", -1);

                return new AdListWithCount((AdContext) this.context, assets, selectedIndex);

            case 1:
                int track = eventData.optInt("track", 0);
                return new AdIndex((AdContext) this.context, track);
        }

        return null;
    }
}
