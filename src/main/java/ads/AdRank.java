/*
 * Event carrying one int rank along with its AdContext.
 */
package ads;

import events.AdEvent2;
import core.AdContext;

public final class AdRank extends AdEvent2 {
    public final int rank;
    public AdRank(AdContext context, int rank) {
        super(context);
        this.rank = rank;
    }
}
