/*
 * Event pairing a PlaylistItem with an int index, both stored exactly as given alongside the
 * AdContext.
 */
package ads;

import app.playlist.PlaylistItem;
import events.AdEvent2;
import core.AdContext;

public final class AdIndexedItem extends AdEvent2 {
    public final int index;
    public final PlaylistItem item;
    public AdIndexedItem(AdContext context, int index, PlaylistItem item) {
        super(context);
        this.index = index;
        this.item = item;
    }
}
