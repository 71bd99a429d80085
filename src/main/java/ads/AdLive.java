/*
 * Event carrying one boolean live value along with its AdContext.
 */
package ads;

import events.AdEvent2;
import core.AdContext;

public final class AdLive extends AdEvent2 {
    public final boolean live;
    public AdLive(AdContext context, boolean live) {
        super(context);
        this.live = live;
    }
}
