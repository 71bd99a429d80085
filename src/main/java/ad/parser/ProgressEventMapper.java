/*
 * Maps three SeekEventType kinds to AdRatio, AdScale and AdRange, reading every number with
 * optDouble so absent keys become 0.0 instead of throwing.
 */
package ad.parser;

import org.json.JSONObject;

import ads.AdRange;
import ads.AdRatio;
import ads.AdScale;
import common.EventParser;
import events.SeekEventType;

public final class ProgressEventMapper extends EventParser {
    @Override
    public final events.AdEvent2 parse(final Enum e, final JSONObject jsonObject) {
        switch (((SeekEventType) e).ordinal()) {
            default: {
                return null;
            }
            case 0: {
                jsonObject.optDouble("position", 0.0);
                return new AdRatio((core.AdContext) super.context, jsonObject.optDouble("offset", 0.0));
            }
            case 1: {
                return new AdScale((core.AdContext) super.context, jsonObject.optDouble("position", 0.0));
            }
            case 2: {
                // Position and duration default independently: a payload of {"position":5} yields
                // position 5.0 and duration 0.0.
                return new AdRange((core.AdContext) super.context, jsonObject.optDouble("position", 0.0), jsonObject.optDouble("duration", 0.0));
            }
        }
    }
}
