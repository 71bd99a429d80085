/*
 * Turns three controls event kinds, chosen by enum ordinal, into event objects, reading a boolean
 * from the JSON payload for two of them; any other ordinal yields null.
 */
package ad.parser;

import org.json.JSONException;
import org.json.JSONObject;

import ads.AdEnabled;
import ads.AdFlagI;
import ads.AdVisible;
import common.EventParser;
import events.ControlsEventType;

public final class ControlsVisibilityMapper extends EventParser {
    @Override
    public final events.AdEvent2 parse(final Enum e, final JSONObject jsonObject) throws JSONException {
        // Passing an enum of another type throws ClassCastException. Because matching uses
        // ordinal, reordering the enum constants changes which event is built.
        switch (((ControlsEventType) e).ordinal()) {
            default: {
                return null;
            }
            case 0: {
                return new AdVisible((core.AdContext) super.context, jsonObject.optBoolean("controls", false));
            }
            case 1: {
                return new AdFlagI((core.AdContext) super.context);
            }
            case 2: {
                // Unlike the optBoolean above, getBoolean throws JSONException when visible is
                // absent or not convertible to a boolean.
                return new AdEnabled((core.AdContext) super.context, jsonObject.getBoolean("visible"));
            }
        }
    }
}
