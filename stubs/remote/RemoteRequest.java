// Stand-in for the Cast framework's queued request (not served; package remote): a message for the
// receiver of one remote media client.
package remote;

public abstract class RemoteRequest {
    public final RemoteClient client;

    public RemoteRequest(RemoteClient client) {
        this.client = client;
    }
}
