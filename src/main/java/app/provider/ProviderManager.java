/*
 * Holds the playback providers, tracks the active one and lets page JavaScript switch it by id;
 * work after construction and after each switch is posted to the given Handler.
 */
package app.provider;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import androidx.media3.exoplayer.audio.m_2;
import androidx.media3.exoplayer.dash.c_2;

import app.playback.hls.PlayerApi;
import app.webview.DisposableWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ProviderManager implements ProviderSource
{
    public final Handler handler;
    public final List<PlayerApi> providers;
    public final CopyOnWriteArraySet<ProviderListener> listeners = new CopyOnWriteArraySet<>();

    public PlayerApi activeProvider;


    /**
     * The list must not be empty, since its first entry becomes active.
     */
    public ProviderManager(ArrayList<PlayerApi> providers, Handler handler, DisposableWebView webView)
    {
        this.providers = providers;
        this.handler = handler;

        // initial provider is the first thing.
        activeProvider = providers.get(0);

        // run using the handler from the constructor
        handler.post(new m_2(4, this, webView));
    }

    @JavascriptInterface
    public final void setActiveProvider(String providerId) {
        // If several providers share the id the last one wins; an unknown or null id leaves the
        // active provider unchanged, though the post below still runs.
        for (PlayerApi provider: providers) {
            String thisId = provider.getProviderId();
            if (thisId != null && thisId.equals(providerId)) {
                activeProvider = provider;
            }
        }

        handler.post(new c_2(this,2));
    }
}
