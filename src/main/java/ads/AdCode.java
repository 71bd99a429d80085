/*
 * Event carrying one int code along with its AdContext.
 */
package ads;

import events.AdEvent2;
import core.AdContext;

public final class AdCode extends AdEvent2 {
    public final int code;
    public AdCode(AdContext context, int code) {
        super(context);
        this.code = code;
    }
}
