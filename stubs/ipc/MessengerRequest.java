// Stand-in for a request of the messenger IPC client bundled with the SDK (package ipc): its id, the
// message kind, its data, and whether an answer is awaited.
package ipc;

import android.os.Bundle;

public class MessengerRequest {
    public final int id;
    public final int what;
    public final Bundle data;
    public final boolean oneWay;

    public MessengerRequest(int id, int what, Bundle data, boolean oneWay) {
        this.id = id;
        this.what = what;
        this.data = data;
        this.oneWay = oneWay;
    }

    public boolean isOneWay() {
        return oneWay;
    }

    @Override
    public String toString() {
        return "Request { what=" + what + " id=" + id + " oneWay=" + oneWay + "}";
    }
}
