/*
 * Marker event that holds only the AdContext passed to AdEvent2.
 */
package ads;

import events.AdEvent2;
import core.AdContext;

public final class AdNote extends AdEvent2 {
    public AdNote(AdContext context) {
        super(context);
    }
}
