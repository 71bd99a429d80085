// Stand-in for the Cast framework's queued request (not served; package remote): a message for the
// receiver of one remote media client, and the pending result of it.
package remote;

import pending.PendingCall;

public abstract class RemoteRequest extends PendingCall {
    public final RemoteClient client;

    public RemoteRequest(RemoteClient client) {
        this.client = client;
    }
}
