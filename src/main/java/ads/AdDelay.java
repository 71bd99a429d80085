/*
 * Event carrying one double delay value along with its AdContext.
 */
package ads;

import events.AdEvent2;
import core.AdContext;

public final class AdDelay extends AdEvent2 {
    public final double delay;
    public AdDelay(AdContext context, double delay) {
        super(context);
        this.delay = delay;
    }
}
