/*
 * Event carrying one int index along with its AdContext.
 */
package ads;

import events.AdEvent2;
import core.AdContext;

public final class AdIndex extends AdEvent2 {
    public final int index;
    public AdIndex(AdContext context, int index) {
        super(context);
        this.index = index;
    }
}
