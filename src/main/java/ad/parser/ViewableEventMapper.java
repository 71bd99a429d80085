/*
 * Produces an AdToggle for viewable event ordinal 0, with the flag taken from an integer in the
 * payload; other ordinals give null.
 */
package ad.parser;

import org.json.JSONObject;

import ads.AdToggle;
import common.EventParser;
import events.ViewableEventType;

public final class ViewableEventMapper extends EventParser {
    @Override
    public final events.AdEvent2 parse(final Enum e, final JSONObject jsonObject) {
        switch (((ViewableEventType) e).ordinal()) {
            default: {
                return null;
            }
            case 0: {
                // Only a positive value counts as viewable: 1 gives true, while 0, negatives, a
                // missing key or a non-numeric value give false, and 0.5 is truncated to 0 and
                // also gives false.
                if (jsonObject.optInt("viewable", 0) <= 0) {
                    return new AdToggle((core.AdContext) super.context, false);
                }
                return new AdToggle((core.AdContext) super.context, true);
            }
        }
    }
}
