/*
 * Event carrying one String text along with its AdContext.
 */
package ads;

import events.AdEvent2;
import core.AdContext;

public final class AdText extends AdEvent2 {
    public final String text;
    public AdText(AdContext context, String text) {
        super(context);
        this.text = text;
    }
}
