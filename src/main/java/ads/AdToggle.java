/*
 * Event carrying a single boolean toggled value along with its AdContext.
 */
package ads;

import events.AdEvent2;
import core.AdContext;

public final class AdToggle extends AdEvent2 {
    public final boolean toggled;
    public AdToggle(AdContext context, boolean toggled) {
        super(context);
        this.toggled = toggled;
    }
}
