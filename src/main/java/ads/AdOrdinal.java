/*
 * Event carrying a single int ordinal value along with its AdContext.
 */
package ads;

import events.AdEvent2;
import core.AdContext;

public final class AdOrdinal extends AdEvent2 {
    public final int ordinal;
    public AdOrdinal(AdContext context, int ordinal) {
        super(context);
        this.ordinal = ordinal;
    }
}
