/*
 * Builds an AdPending for metadata event ordinal 0 after running the payload's metadata object
 * through TrackInfoJson; other ordinals give null.
 */
package ad.parser;

import org.json.JSONException;
import org.json.JSONObject;

import ads.AdPending;
import common.EventParser;
import events.MetadataEventType;
import ad.json.TrackInfoJson;

public final class MetadataEventMapper extends EventParser {
    @Override
    public final events.AdEvent2 parse(final Enum e, final JSONObject jsonObject) throws JSONException {
        switch (((MetadataEventType) e).ordinal()) {
            default: {
                return null;
            }
            case 0: {
                // getJSONObject throws JSONException when metadata is absent or not an object, so
                // such a payload produces no event.
                TrackInfoJson.parse(jsonObject.getJSONObject("metadata"));
                return new AdPending((core.AdContext) super.context);
            }
        }
    }
}
