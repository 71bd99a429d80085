/*
 * Event with text, start, a duration stored in the inherited end field, and a Date. getType
 * returns 3.
 */
package ads;

import java.util.Date;

import core.AdContext;

public final class AdDated extends AdBaseInfo {
    public final Date date;
    public AdDated(AdContext context, String type, double start, double duration, Date date) {
        super(context, type, start, duration);
        this.date = date;
    }

    @Override
    public final int getType() {
        return 3;
    }
}
