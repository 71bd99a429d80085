/*
 * Maps the single fullscreen event kind, ordinal 0, to an AdStatus carrying the payload's
 * fullscreen flag; other ordinals give null.
 */
package ad.parser;

import org.json.JSONObject;

import ads.AdStatus;
import common.EventParser;
import events.FullscreenEventType;

public final class FullscreenEventMapper extends EventParser {
    @Override
    public final events.AdEvent2 parse(final Enum e, final JSONObject jsonObject) {
        switch (((FullscreenEventType) e).ordinal()) {
            default: {
                return null;
            }
            case 0: {
                // A missing fullscreen key reads as false instead of throwing.
                return new AdStatus((core.AdContext) super.context, jsonObject.optBoolean("fullscreen", false));
            }
        }
    }
}
