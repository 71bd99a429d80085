/*
 * Event carrying a single boolean active value along with its AdContext.
 */
package ads;

import events.AdEvent2;
import core.AdContext;

public final class AdStatus extends AdEvent2 {
    public final boolean active;
    public AdStatus(AdContext context, boolean active) {
        super(context);
        this.active = active;
    }
}
