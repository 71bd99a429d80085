/*
 * Event carrying one boolean flag along with its AdContext.
 */
package ads;

import events.AdEvent2;
import core.AdContext;

public final class AdFlag extends AdEvent2 {
    public final boolean flag;
    public AdFlag(AdContext context, boolean flag) {
        super(context);
        this.flag = flag;
    }
}
