// Stand-in for the Cast API client of the Play services code bundled with the SDK (package cast).
// No Cast service exists in this build: the client keeps what it was built with and never connects.
package cast;

import android.content.Context;
import android.os.Looper;

import api.Api;
import api.ApiClient;
import common.ClientSettings;

public final class MediaClient implements Api.Client {
    public final Context context;
    public final Looper looper;
    public final ClientSettings settings;
    public final ApiClient.ConnectionCallbacks connectionCallbacks;
    public final ApiClient.OnConnectionFailedListener connectionFailedListener;

    public MediaClient(Context context, Looper looper, ClientSettings settings, ApiClient.ConnectionCallbacks connectionCallbacks, ApiClient.OnConnectionFailedListener connectionFailedListener) {
        this.context = context;
        this.looper = looper;
        this.settings = settings;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
    }
}
