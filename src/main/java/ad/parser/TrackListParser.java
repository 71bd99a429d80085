/*
 * Converts audio track event JSON into events. Ordinal 0 builds a list of MediaRendition entries
 * from tracks together with the current track index, and ordinal 1 carries only the index. Missing
 * keys fall back to defaults, and any other ordinal returns null.
 */
package ad.parser;

import ads.AdWeight;
import ads.AdFrames;

import core.AdContext;

import events.AudioTrackEventType;

import events.AdEvent2;

import common.EventParser;

import app.media.track.MediaRendition;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TrackListParser extends EventParser {

    @Override
    public final AdEvent2 parse(Enum eventType, JSONObject eventData) throws JSONException {
        AudioTrackEventType adType = (AudioTrackEventType) eventType;
        JSONObject data = eventData;

        // cases are ordinals of AudioTrackEventType
        switch (adType.ordinal()) {
            case 0:
                // assets stays null when tracks is absent and becomes an empty list for an empty
                // array, so AdFrames can tell the two apart.
                ArrayList<MediaRendition> assets = null;

                JSONArray assetsArray = data.optJSONArray("tracks");
                if (assetsArray != null) {
                    assets = new ArrayList<>();
                    for (int i = 0; i < assetsArray.length(); i++) {
                        // getJSONObject throws JSONException for an element that is not an object,
                        // and that exception leaves parse.
                        JSONObject assetObject = assetsArray.getJSONObject(i);

                        MediaRendition asset = null;
                        if (assetObject != null) {
                            // optString without a fallback gives an empty string for an absent
                            // name, language or groupid.
                            String name = assetObject.optString("name");
                            String language = assetObject.optString("language");
                            String groupId = assetObject.optString("groupid");
                            boolean isDefault = assetObject.optBoolean("defaulttrack", false);
                            boolean autoSelect = assetObject.optBoolean("autoselect", false);
                            asset = new MediaRendition(name, language, groupId, isDefault, autoSelect);
                        }

                        assets.add(asset);
                    }
                }

                // currentTrack defaults to -1 here but to 0 in case 1.
                int selectedIndex = data.optInt("currentTrack", -1);

                return new AdFrames((AdContext) this.context, assets, selectedIndex);

            case 1:
                int index = data.optInt("currentTrack", 0);
                return new AdWeight((AdContext) this.context, index);
        }

        return null;
    }
}
