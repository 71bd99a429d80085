/*
 * Event carrying one double ratio along with its AdContext.
 */
package ads;

import events.AdEvent2;
import core.AdContext;

public final class AdRatio extends AdEvent2 {
    public final double ratio;
    public AdRatio(AdContext context, double ratio) {
        super(context);
        this.ratio = ratio;
    }
}
