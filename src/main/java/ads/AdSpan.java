/*
 * Event carrying start and end doubles, stored as given without any ordering check.
 */
package ads;

import events.AdEvent2;
import core.AdContext;

public final class AdSpan extends AdEvent2 {
    public final double start, end;
    public AdSpan(AdContext context, double start, double end) {
        super(context);
        this.start = start;
        this.end = end;
    }
}
