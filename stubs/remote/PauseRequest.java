// Stand-in for the Cast framework's pause request (not served; package remote).
package remote;

public final class PauseRequest extends RemoteRequest {
    public PauseRequest(RemoteClient client) {
        super(client);
    }
}
