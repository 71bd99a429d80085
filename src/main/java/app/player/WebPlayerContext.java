package app.player;

import android.content.Context;
import android.webkit.WebView;

import session.SessionManager;

import adschedule.AdScheduleParser;

import app.webview.DisposableWebView;

import app.metrics.MetricsReporter;

/**
 * Holder for the web player's collaborators. Every reference is fixed at construction and none is
 * checked for null.
 */
public final class WebPlayerContext {
    public final Context context;
    public final WebView webView;
    public final SessionManager pluginRegistry;
    public final MetricsReporter metrics;
    public final SessionManager cache;
    public final AdScheduleParser settings;

    public WebPlayerContext(Context context, DisposableWebView webView,
                            SessionManager pluginRegistry, MetricsReporter metrics,
                            SessionManager cache, AdScheduleParser settings
    ) {

        this.context = context;
        this.webView = webView;
        this.pluginRegistry = pluginRegistry;
        this.metrics = metrics;
        this.cache = cache;
        this.settings = settings;
    }
}
