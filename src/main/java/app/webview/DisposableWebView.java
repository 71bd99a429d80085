/*
 * WebView that remembers when it has been destroyed and then silently ignores script evaluation
 * and page loads, so late callers need no state checks of their own; it also skips the base
 * over-scroll handling.
 */
package app.webview;

import android.content.Context;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import java.util.Map;

public final class DisposableWebView extends WebView {

    /**
     * Set by destroy() and checked before each overridden load or script call.
     */
    public boolean destroyed;

    @SuppressWarnings("unused")
    public DisposableWebView(Context context) {
        super(context);
    }

    @Override
    public boolean overScrollBy(
            int deltaX,
            int deltaY,
            int scrollX,
            int scrollY,
            int scrollRangeX,
            int scrollRangeY,
            int maxOverScrollX,
            int maxOverScrollY,
            boolean isTouchEvent) {
        // The base method is never called and false reports that no clamping occurred.
        return false;
    }

    @Override
    public void destroy() {
        // Base cleanup runs first; the flag then stops the overrides below from touching the
        // destroyed view.
        super.destroy();
        destroyed = true;
    }

    @Override
    public void evaluateJavascript(
            String script, @Nullable ValueCallback<String> resultCallback) {
        // After destroy the script is dropped and resultCallback is never invoked, so anyone
        // waiting on it gets no answer.
        if (!destroyed) {
            super.evaluateJavascript(script, resultCallback);
        }
    }

    @Override
    public void loadData(String data, @Nullable String mimeType, @Nullable String encoding) {
        if (!destroyed) {
            super.loadData(data, mimeType, encoding);
        }
    }

    @Override
    public void loadDataWithBaseURL(
            @Nullable String baseUrl,
            String data,
            @Nullable String mimeType,
            @Nullable String encoding,
            @Nullable String historyUrl) {
        if (!destroyed) {
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    }

    @Override
    public void postUrl(String url, byte[] postData) {
        if (!destroyed) {
            super.postUrl(url, postData);
        }
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        if (!destroyed) {
            super.loadUrl(url, additionalHttpHeaders);
        }
    }

    @Override
    public void loadUrl(String url) {
        if (!destroyed) {
            super.loadUrl(url);
        }
    }
}
