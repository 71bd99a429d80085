/*
 * Event pairing a String name with an int code, both stored as given.
 */
package ads;

import events.AdEvent2;
import core.AdContext;

public final class AdNamedCode extends AdEvent2 {
    public final String name;
    public final int code;
    public AdNamedCode(AdContext context, String name, int code) {
        super(context);
        this.name = name;
        this.code = code;
    }
}
