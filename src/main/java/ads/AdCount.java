/*
 * Event carrying one int count along with its AdContext.
 */
package ads;

import events.AdEvent2;
import core.AdContext;

public final class AdCount extends AdEvent2 {
    public final int count;
    public AdCount(AdContext context, int count) {
        super(context);
        this.count = count;
    }
}
