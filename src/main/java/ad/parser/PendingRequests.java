/*
 * Pairs a mutable int count, starting at zero, with a HashMap cache created empty for each
 * instance.
 */
package ad.parser;

import java.util.HashMap;

public final class PendingRequests
{
    public int count;
    public final HashMap cache;

    public PendingRequests() {
        this.cache = new HashMap();
    }
}
