/*
 * Holds a message, an Exception cause that may be null and an int code, alongside the AdContext
 * given to AdEvent2.
 */
package ads;

import events.AdEvent2;
import core.AdContext;

/**
 * An error event
 */
public class AdError2 extends AdEvent2 {
    public final Exception cause;
    public final String message;
    public final int code;
    public AdError2(AdContext context, String message, Exception cause, int code) {
        super(context);
        this.message = message;
        this.cause = cause;
        this.code = code;
    }
}
