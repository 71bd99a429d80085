/*
 * Event carrying one double scale along with its AdContext.
 */
package ads;

import events.AdEvent2;
import core.AdContext;

public final class AdScale extends AdEvent2 {
    public final double scale;
    public AdScale(AdContext context, double scale) {
        super(context);
        this.scale = scale;
    }
}
