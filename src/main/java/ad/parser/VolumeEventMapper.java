/*
 * Maps volume event ordinal 0 to an AdLive mute flag and ordinal 1 to an AdRank carrying the
 * integer volume.
 */
package ad.parser;

import org.json.JSONException;
import org.json.JSONObject;

import ads.AdLive;
import ads.AdRank;
import common.EventParser;
import events.VolumeEventType;

public final class VolumeEventMapper extends EventParser {
    @Override
    public final events.AdEvent2 parse(final Enum e, final JSONObject jsonObject) throws JSONException {
        switch (((VolumeEventType) e).ordinal()) {
            default: {
                return null;
            }
            case 0: {
                // A missing mute key reads as false.
                return new AdLive((core.AdContext) super.context, jsonObject.optBoolean("mute", false));
            }
            case 1: {
                // getInt throws JSONException when volume is absent or not numeric, so unlike mute
                // it is required.
                return new AdRank((core.AdContext) super.context, jsonObject.getInt("volume"));
            }
        }
    }
}
