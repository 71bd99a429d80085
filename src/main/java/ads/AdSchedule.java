/*
 * Event with text, start, a duration stored as the inherited end field, a map of string attributes
 * and a Date. getType returns 2, while equals still compares only the inherited text, start and
 * end.
 */
package ads;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import core.AdContext;

public final class AdSchedule extends AdBaseInfo {
    public final Map<String, String> attributes;
    public final Date date;
    public AdSchedule(AdContext context, HashMap<String, String > attributes, String type, double start, double duration, String id, Date date, double scaling) {
        super(context, type, start, duration);
        this.attributes = attributes;
        this.date = date;
    }

    @Override
    public final int getType() {
        return 2;
    }
}
