/*
 * Event carrying a text with start and end doubles. getType returns 1 here and is overridden by
 * subclasses, while the final equals compares only these three fields.
 */
package ads;

import java.util.Objects;

import events.AdEvent2;
import core.AdContext;

public class AdBaseInfo extends AdEvent2 {

    public final String text;
    public final double start, end;

    public AdBaseInfo(AdContext context, String text, double start, double end) {
        super(context);
        this.text = text;
        this.start = start;
        this.end = end;
    }

    public int getType() {
        return 1;
    }

    @Override
    public final boolean equals(Object objToCompare) {
        if (objToCompare instanceof AdBaseInfo) {
            AdBaseInfo range = (AdBaseInfo)objToCompare;
            // Doubles compare with ==, so NaN never matches. Objects.equals lets two null texts
            // match. An AdDated and an AdSchedule with equal fields are therefore equal even
            // though getType differs.
            return end == range.end && start == range.start && Objects.equals(text, range.text);
        }
        return super.equals(objToCompare);
    }
}
