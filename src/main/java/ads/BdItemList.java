/*
 * Event wrapping the caller's TagHolder list as given. No copy is made, so later changes to that
 * list are visible here.
 */
package ads;

import app.media.model.TagHolder;
import events.AdEvent2;
import core.AdContext;

import java.util.ArrayList;
import java.util.List;

/**
 * List of {@link TagHolder}s
 */
public final class BdItemList extends AdEvent2 {
    public final List<TagHolder> items;
    public BdItemList(AdContext context, ArrayList<TagHolder> items) {
        super(context);
        this.items = items;
    }
}
