/*
 * Event carrying a list of VideoQuality items and an int count, which is stored independently of
 * the list's size.
 */
package ads;

import events.AdEvent2;
import media.track.VideoQuality;
import core.AdContext;

import java.util.ArrayList;
import java.util.List;

public final class AdListCount extends AdEvent2 {
    public final List<VideoQuality> items;
    public final int count;
    public AdListCount(AdContext context, ArrayList<VideoQuality> items, int count) {
        super(context);
        this.items = items;
        this.count = count;
    }
}
