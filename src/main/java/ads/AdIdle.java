/*
 * Marker event built from an AdContext alone, with no payload.
 */
package ads;

import events.AdEvent2;
import core.AdContext;

public final class AdIdle extends AdEvent2 {
    public AdIdle(AdContext context) {
        super(context);
    }
}
