/*
 * Marker event that keeps nothing but its AdContext.
 */
package ads;

import events.AdEvent2;
import core.AdContext;

public final class AdWindow extends AdEvent2 {
    public AdWindow(AdContext context) {
        super(context);
    }
}
