/*
 * Builds an AdFlag for ordinal 0 of CastEventType, passing the active flag, which is false when
 * absent, along with the context. All reads use defaults, so a missing key never throws. Other
 * ordinals give null.
 */
package ad.parser;

import ads.AdFlag;

import core.AdContext;

import events.CastEventType;

import events.AdEvent2;

import common.EventParser;

import org.json.JSONObject;

public final class DeviceStateParser extends EventParser {
    @Override
    public final AdEvent2 parse(Enum eventType, JSONObject eventData) {
        CastEventType adType = (CastEventType) eventType;
        // cases are ordinals of CastEventType
        switch (adType.ordinal()) {
            case 0:
                boolean connected = eventData.optBoolean("available", false);
                boolean connecting = eventData.optBoolean("active", false);
                String deviceName = eventData.optString("deviceName", "");

                return new AdFlag((AdContext) this.context, connecting);
        }

        return null;
    }
}
