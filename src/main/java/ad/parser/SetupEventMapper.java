/*
 * Maps setup event ordinals 1 and 2 to AdEmpty and AdNamedCode; ordinal 0 and any other ordinal
 * fall through to null.
 */
package ad.parser;

import org.json.JSONObject;

import ads.AdEmpty;
import ads.AdNamedCode;
import common.EventParser;
import events.SetupEventType;

public final class SetupEventMapper extends EventParser {
    @Override
    public final events.AdEvent2 parse(final Enum e, final JSONObject jsonObject) {
        // The first event type has no mapping here.
        switch (((SetupEventType) e).ordinal()) {
            default: {
                return null;
            }
            case 1: {
                jsonObject.optDouble("setupTime", 0.0);
                return new AdEmpty((core.AdContext) super.context);
            }
            case 2: {
                // A missing message becomes an empty string and a missing code becomes -1.
                return new AdNamedCode((core.AdContext) super.context, jsonObject.optString("message", ""), jsonObject.optInt("code", -1));
            }
        }
    }
}
