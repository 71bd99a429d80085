/*
 * Event carrying a single int priority value along with its AdContext.
 */
package ads;

import events.AdEvent2;
import core.AdContext;

public final class AdPriority extends AdEvent2 {
    public final int priority;
    public AdPriority(AdContext context, int priority) {
        super(context);
        this.priority = priority;
    }
}
