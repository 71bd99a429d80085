/*
 * Exposes this object to a WebView's JavaScript as "Android" and answers each playlist-item
 * callback from the page by handing "resolvePromise()" to the bridge target's evaluator.
 */
package player.bridge;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;

import ad.json.PlaylistItemMapper;
import app.webview.DisposableWebView;

/**
 * Receives callbacks from JavaScript and forwards them to the bridge target.
 */
public final class JsBridge {

    public final BridgeTarget bridgeTarget;

    public JsBridge(
            @NonNull Handler handler,
            @NonNull DisposableWebView webView,
            @NonNull BridgeTarget bridgeTarget,
            @NonNull PlaylistItemMapper playlistItemMapper) {
        new JsBridgeScope();
        this.bridgeTarget = bridgeTarget;

        // Registration is posted to the handler, so the interface exists only after that message
        // runs, not when the constructor returns.
        handler.post(
                () -> {
                    webView.addJavascriptInterface(this, "Android");
                }
        );
    }

    /**
     * Both arguments are ignored, and bridgeTarget must be a WebViewHost or the cast throws
     * ClassCastException.
     */
    @JavascriptInterface
    public void onPlaylistItemCallbackInvoked(String mediaSessionID, int playlistItemIndex) {
        ((WebViewHost) bridgeTarget).evaluator.e("resolvePromise()", true, true);
    }
}
