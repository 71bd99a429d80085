/*
 * Event carrying a code, title, start and end ints, a rank, a list of VendorEntry objects and a
 * nullable Integer priority.
 */
package ads;

import events.AdEvent2;
import core.AdContext;
import vendor.VendorEntry;

import java.util.ArrayList;
import java.util.List;

public final class AdDetail extends AdEvent2 {
    public final int code, start, end, rank;
    public final String title;
    public final Integer priority;
    public final List<VendorEntry> vendors;
    public AdDetail(AdContext context, int code, String title, int frames, String url, String ratio, int start, int end, ArrayList<VendorEntry> vendors, Integer priority) {
        super(context);
        this.code = code;
        this.title = title;
        // The frames argument is what ends up in rank.
        this.rank = frames;
        this.start = start;
        this.end = end;
        // The caller's list is stored as passed, so later changes to it show through vendors.
        this.vendors = vendors;
        this.priority = priority;
    }
}
