/*
 * Maps OpenCloseEventType ordinal 0 to AdGap and ordinal 1 to AdIdle without reading the payload;
 * other ordinals give null.
 */
package ad.parser;

import org.json.JSONObject;

import ads.AdGap;
import ads.AdIdle;
import common.EventParser;
import events.OpenCloseEventType;

public final class SimpleEventMapper extends EventParser {
    @Override
    public final events.AdEvent2 parse(final Enum e, final JSONObject jsonObject) {
        switch (((OpenCloseEventType) e).ordinal()) {
            default: {
                return null;
            }
            case 0: {
                return new AdGap((core.AdContext) super.context);
            }
            case 1: {
                return new AdIdle((core.AdContext) super.context);
            }
        }
    }
}
