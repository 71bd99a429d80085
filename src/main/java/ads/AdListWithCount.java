/*
 * Event carrying a list of ParcelableSettings items and an int count, which is stored
 * independently of the list's own size.
 */
package ads;

import events.AdEvent2;
import core.AdContext;
import settings.ParcelableSettings;

import java.util.ArrayList;
import java.util.List;

public final class AdListWithCount extends AdEvent2 {
    public final List<ParcelableSettings> items;
    public final int count;
    public AdListWithCount(AdContext context, ArrayList<ParcelableSettings> items, int count) {
        super(context);
        this.items = items;
        this.count = count;
    }
}
