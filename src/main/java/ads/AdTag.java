/*
 * Marker event that passes its AdContext to AdEvent2 and stores nothing else.
 */
package ads;

import events.AdEvent2;
import core.AdContext;

public final class AdTag extends AdEvent2 {
    public AdTag(AdContext context) {
        super(context);
    }
}
