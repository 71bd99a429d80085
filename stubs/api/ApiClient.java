// Stand-in for the Play services API client bundled with the SDK's Cast code (package api): its
// connection listeners.
package api;

public final class ApiClient {
    public interface ConnectionCallbacks {
    }

    public interface OnConnectionFailedListener {
    }
}
