/*
 * Event holding a PlaylistItem list. The field is final, but the list object is the caller's and
 * stays mutable.
 */
package ads;

import app.playlist.PlaylistItem;
import events.AdEvent2;
import core.AdContext;

import java.util.ArrayList;
import java.util.List;

/**
 * List of {@link PlaylistItem}s
 */
public final class IdItemList extends AdEvent2 {
    public final List<PlaylistItem> items;
    public IdItemList(AdContext context, ArrayList<PlaylistItem> items) {
        super(context);
        this.items = items;
    }
}
