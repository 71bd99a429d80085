/*
 * Holds start and end doubles exactly as given. Nothing here checks that start is below end.
 */
package ads;

import events.AdEvent2;
import core.AdContext;

/**
 * Event with a range
 */
public final class AdRange extends AdEvent2 {
    public final double start, end;
    public AdRange(AdContext context, double start, double end) {
        super(context);
        this.start = start;
        this.end = end;
    }
}
