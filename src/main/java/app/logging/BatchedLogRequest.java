/*
 * Value wrapper around a list of PlayerController entries, whose equality and hash come from the
 * list's own contents, read from the other side through the BaseEventDispatcher getter.
 */
package app.logging;

import java.util.ArrayList;
import java.util.List;

public final class BatchedLogRequest extends BaseEventDispatcher {
    public final List<PlayerController> logRequests;

    public BatchedLogRequest(ArrayList<PlayerController> logRequests) {
        this.logRequests = logRequests;
    }

    @Override
    public List<PlayerController> getLogRequests() {
        return logRequests;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BaseEventDispatcher) {
            BaseEventDispatcher that = (BaseEventDispatcher) o;
            return this.logRequests.equals(that.getLogRequests());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same multiply-then-XOR scheme as the other value classes; an empty list hashes to 1
        // under the List contract, giving 1000003 ^ 1 = 1000002.
        int h = 1;
        h *= 1000003;
        h ^= this.logRequests.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "BatchedLogRequest{"
                + "logRequests=" + logRequests
                + "}";
    }

}
