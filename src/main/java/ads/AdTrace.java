/*
 * Marker event with no payload, built from an AdContext alone.
 */
package ads;

import events.AdEvent2;
import core.AdContext;

public final class AdTrace extends AdEvent2 {
    public AdTrace(AdContext context) {
        super(context);
    }
}
