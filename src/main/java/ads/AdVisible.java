/*
 * Event carrying a single boolean visible value along with its AdContext.
 */
package ads;

import events.AdEvent2;
import core.AdContext;

public final class AdVisible extends AdEvent2 {
    public final boolean visible;
    public AdVisible(AdContext context, boolean visible) {
        super(context);
        this.visible = visible;
    }
}
