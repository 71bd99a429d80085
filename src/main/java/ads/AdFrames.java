/*
 * Event carrying a list of MediaRendition items and a separate int count. The constructor does not
 * derive the count from the list size.
 */
package ads;

import app.media.track.MediaRendition;
import events.AdEvent2;
import core.AdContext;

import java.util.ArrayList;
import java.util.List;

public final class AdFrames extends AdEvent2 {
    public final List<MediaRendition> items;
    public final int count;
    public AdFrames(AdContext context, ArrayList<MediaRendition> items, int count) {
        super(context);
        this.items = items;
        this.count = count;
    }
}
