/*
 * Event carrying one int weight along with its AdContext.
 */
package ads;

import events.AdEvent2;
import core.AdContext;

public final class AdWeight extends AdEvent2 {
    public final int weight;
    public AdWeight(AdContext context, int weight) {
        super(context);
        this.weight = weight;
    }
}
