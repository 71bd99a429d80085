/*
 * Receives calls from a web page through JavascriptInterface methods and posts each one as a task
 * on the given Handler, so the work runs on the handler's thread rather than the WebView's bridge
 * thread.
 */
package player.bridge2;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import androidx.emoji2.text.n_2;
import androidx.media3.exoplayer.audio.f_2;
import androidx.media3.exoplayer.audio.g_2;

import app.webview.DisposableWebView;

import java.util.HashSet;

public final class CueBridge {
  public HashSet seenCues;
  public Handler handler;
  public HashSet pendingCues;

  public CueBridge(Handler handler, DisposableWebView webView) {
    this.handler = handler;
    this.seenCues = new HashSet();
    this.pendingCues = new HashSet();
    this.handler.post(new g_2(5, this, webView));
  }

  @JavascriptInterface public final void getCues(String cues) {
    this.handler.post(new f_2(6, this, cues));
  }

  @JavascriptInterface public final void handleBufferingState() {
    handler.post(new n_2(this, 5));
  }
}
