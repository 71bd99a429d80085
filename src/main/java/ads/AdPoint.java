/*
 * Event carrying an int index and a pair of double values x and y, stored as given.
 */
package ads;

import events.AdEvent2;
import core.AdContext;

public final class AdPoint extends AdEvent2 {
    public final int index;
    public final double x, y;
    public AdPoint(AdContext context, int index, double x, double y) {
        super(context);
        this.index = index;
        this.x = x;
        this.y = y;
    }
}
