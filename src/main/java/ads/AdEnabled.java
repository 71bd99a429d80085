/*
 * Event carrying a single boolean enabled value along with its AdContext.
 */
package ads;

import events.AdEvent2;
import core.AdContext;

public final class AdEnabled extends AdEvent2 {
    public final boolean enabled;
    public AdEnabled(AdContext context, boolean enabled) {
        super(context);
        this.enabled = enabled;
    }
}
