// Stand-in for a connection of the messenger IPC client bundled with the SDK (package ipc). No
// service exists to bind in this build; state 2 means connected. Requests wait in pendingRequests and,
// once sent, in activeRequests by id until answered, failed or timed out.
package ipc;

import android.os.Messenger;
import android.util.Log;
import android.util.SparseArray;

import java.util.ArrayDeque;
import java.util.Queue;

public class MessengerClient {
    public final MessengerIpcClient owner;
    public final Messenger messenger;
    public MessengerHolder holder;
    public int state;
    public final Queue<MessengerRequest> pendingRequests = new ArrayDeque<>();
    public final SparseArray<MessengerRequest> activeRequests = new SparseArray<>();

    public MessengerClient(MessengerIpcClient owner, Messenger messenger) {
        this.owner = owner;
        this.messenger = messenger;
    }

    /** Called when nothing is left to send. */
    public synchronized void onIdle() {
        if (state == 2 && pendingRequests.isEmpty() && activeRequests.size() == 0) {
            state = 3;
        }
    }

    /** Ends the connection and drops every waiting request. */
    public synchronized void fail(int code, String message) {
        Log.d("MessengerIpcClient", "Disconnected: " + message + " (" + code + ")");
        state = 4;
        pendingRequests.clear();
        activeRequests.clear();
    }
}
