/*
 * Marker event with no fields, built only from its AdContext.
 */
package ads;

import events.AdEvent2;
import core.AdContext;

public final class AdMarkerB extends AdEvent2 {
    public AdMarkerB(AdContext context) {
        super(context);
    }
}
