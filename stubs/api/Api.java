// Stand-in for the Play services API description bundled with the SDK's Cast code (package api): a
// builder of API clients, the client, and the key a client is found under.
package api;

import android.content.Context;
import android.os.Looper;

import common.ClientSettings;

public final class Api {
    public interface Client {
    }

    public static final class ClientKey<C extends Client> {
    }

    public abstract static class AbstractClientBuilder {
        public abstract Client buildClient(Context context, Looper looper, ClientSettings settings, Object apiOptions, ApiClient.ConnectionCallbacks connectedListener, ApiClient.OnConnectionFailedListener connectionFailedListener);
    }
}
