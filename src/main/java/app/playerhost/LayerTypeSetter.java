/*
 * When run, puts the WebView on a hardware layer (value 2 is View.LAYER_TYPE_HARDWARE) with no
 * custom paint.
 */
package app.playerhost;

import android.webkit.WebView;

import app.webview.DisposableWebView;

public final class LayerTypeSetter implements Runnable {
    public final WebView webView;

    public LayerTypeSetter(DisposableWebView disposableWebView) {
        this.webView = disposableWebView;
    }

    @Override
    public final void run() {
        this.webView.setLayerType(2, null);
    }
}
