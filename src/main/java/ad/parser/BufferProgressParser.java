/*
 * Builds an AdPoint for ordinal 0 of BufferEventType from bufferPercent, position and duration,
 * each falling back to 0 when absent, so it never throws for missing keys. Any other ordinal gives
 * null.
 */
package ad.parser;

import ads.AdPoint;

import core.AdContext;

import events.BufferEventType;

import events.AdEvent2;

import common.EventParser;

import org.json.JSONObject;

public final class BufferProgressParser extends EventParser {
    @Override
    public final AdEvent2 parse(Enum eventType, JSONObject eventData) {
        BufferEventType adType = (BufferEventType) eventType;
        // cases are ordinals of BufferEventType
        switch (adType.ordinal()) {
            case 0:
                int bufferPercent = eventData.optInt("bufferPercent", 0);
                double position = eventData.optDouble("position", 0);
                double duration = eventData.optDouble("duration", 0);

                return new AdPoint((AdContext) this.context, bufferPercent, position, duration);
        }
        return null;
    }
}
