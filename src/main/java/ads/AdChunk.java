/*
 * Marker event that stores nothing beyond the AdContext it passes to AdEvent2.
 */
package ads;

import events.AdEvent2;
import core.AdContext;

public final class AdChunk extends AdEvent2 {
    public AdChunk(AdContext context) {
        super(context);
    }
}
