/*
 * Marker event with no fields, passing only its AdContext to AdEvent2.
 */
package ads;

import events.AdEvent2;
import core.AdContext;

public final class AdFlagI extends AdEvent2 {
    public AdFlagI(AdContext context) {
        super(context);
    }
}
