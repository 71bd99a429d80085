// Stand-in for the Cast framework's play request (not served; package remote).
package remote;

public final class PlayRequest extends RemoteRequest {
    public PlayRequest(RemoteClient client) {
        super(client);
    }
}
