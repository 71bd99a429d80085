/*
 * Event carrying a single int sequence value along with its AdContext.
 */
package ads;

import events.AdEvent2;
import core.AdContext;

public final class AdSequence extends AdEvent2 {
    public final int sequence;
    public AdSequence(AdContext context, int sequence) {
        super(context);
        this.sequence = sequence;
    }
}
