/*
 * Bundle of the Android context, the player's WebView, two NetworkUtils instances, analytics
 * values and an ad schedule parser. All six are assigned once in the constructor and exposed as
 * public final fields.
 */
package app.player;

import android.content.Context;
import android.webkit.WebView;

import schedule.AdScheduleParser;

import util.NetworkUtils;

import app.webview.DisposableWebView;

import app.metrics.AnalyticsValues;

public final class WebPlayerContext {
    public final Context context;
    public final WebView webView;
    public final NetworkUtils pluginRegistry;
    public final AnalyticsValues metrics;
    public final NetworkUtils cache;
    public final AdScheduleParser settings;

    public WebPlayerContext(Context context, DisposableWebView webView,
                            NetworkUtils pluginRegistry, AnalyticsValues metrics,
                            NetworkUtils cache, AdScheduleParser settings
    ) {

        this.context = context;
        // The DisposableWebView argument is kept under the plain WebView type.
        this.webView = webView;
        this.pluginRegistry = pluginRegistry;
        this.metrics = metrics;
        this.cache = cache;
        this.settings = settings;
    }
}
