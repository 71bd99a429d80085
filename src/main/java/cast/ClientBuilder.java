/*
 * Builds the API's client as a MediaClient, passing on the context, looper, settings and both
 * connection listeners.
 */
package cast;

import android.content.Context;
import android.os.Looper;

import api.Api;
import api.ApiClient;
import common.ClientSettings;

public final class ClientBuilder extends Api.AbstractClientBuilder
{
	/**
	 * apiOptions is accepted but not passed to the client.
	 */
	@Override
	public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object apiOptions, ApiClient.ConnectionCallbacks connectedListener, ApiClient.OnConnectionFailedListener connectionFailedListener)
	{
		return new MediaClient(context, looper, settings, connectedListener, connectionFailedListener);
	}
}
