/*
 * Error event with no cause. The message-only constructor also leaves the context null and sets
 * the code to -1.
 */
package ads;

import core.AdContext;

public final class AdErrorSimple extends AdError2 {
    public AdErrorSimple(String message) {
        super(null, message, null, -1);
    }
    public AdErrorSimple(AdContext context, String message, int code) {
        super(context, message, null, code);
    }
}
