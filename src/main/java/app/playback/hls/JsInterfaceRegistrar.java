/*
 * Registers a JsPlayerBridge with a WebView under a name made of a fixed prefix plus the player
 * index, so index 2 gives exoPlayerProvider2. Each player therefore gets its own name in page
 * script.
 */
package app.playback.hls;

import android.webkit.WebView;

import app.webview.DisposableWebView;

public final class JsInterfaceRegistrar implements Runnable {
    public final JsPlayerBridge controller;
    public final WebView webView;
    public final int index;

    public JsInterfaceRegistrar(JsPlayerBridge jsPlayerBridge, DisposableWebView disposableWebView, int i) {
        this.controller = jsPlayerBridge;
        this.webView = disposableWebView;
        this.index = i;
    }

    @Override
    public final void run() {
        JsPlayerBridge jsPlayerBridge = this.controller;
        WebView webView = this.webView;
        int i = this.index;
        webView.addJavascriptInterface(jsPlayerBridge, "exoPlayerProvider" + String.valueOf(i));
    }
}
