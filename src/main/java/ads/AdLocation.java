/*
 * Event carrying an OffsetProvider reference, stored as given, together with its AdContext.
 */
package ads;

import app.playback.meta.OffsetProvider;
import events.AdEvent2;
import core.AdContext;

public final class AdLocation extends AdEvent2 {
    public final OffsetProvider offsetProvider;
    public AdLocation(AdContext context, OffsetProvider offsetProvider) {
        super(context);
        this.offsetProvider = offsetProvider;
    }
}
