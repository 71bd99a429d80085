/*
 * Event carrying one int level along with its AdContext.
 */
package ads;

import events.AdEvent2;
import core.AdContext;

public final class AdLevel extends AdEvent2 {
    public final int level;
    public AdLevel(AdContext context, int level) {
        super(context);
        this.level = level;
    }
}
