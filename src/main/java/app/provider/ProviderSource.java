/*
 * Declares the callback told which provider has become active.
 */
package app.provider;

import app.playback.hls.PlayerApi;

public interface ProviderSource
{
    interface ProviderListener
    {
        void onProviderChanged(PlayerApi provider);
    }
}
