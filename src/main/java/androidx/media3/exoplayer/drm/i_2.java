/*
 * Packs one of three deferred calls into a Runnable; the case number in a picks the call, and b, c
 * and d are cast to that call's types only when run executes.
 */
package androidx.media3.exoplayer.drm;

import android.webkit.WebView;

import com.google.common.util.concurrent.SettableFuture;

import app.events.PlaybackEventHandler;

import app.metrics.Slot;

import ad.parser.ComponentHolder;

import app.webview.PlayerChromeClient;

public final class i_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    /**
     * The case number is the second parameter, after b, unlike the sibling runnables that take it
     * first.
     */
    public i_2(Object obj, int i, Object obj2, Object obj3) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
        this.d = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // a selects which deferred call this instance runs
        switch (this.a) {
            // Reports the exception in d to the listener in c, together with the window index and
            // media period id held by the dispatcher in b.
            case 0:
                ((DrmSessionEventListener) this.c).onDrmSessionManagerError(((DrmSessionEventListener.EventDispatcher) this.b).windowIndex, ((DrmSessionEventListener.EventDispatcher) this.b).mediaPeriodId, (Exception) this.d);
                return;
            case 1:
                LibraryLambda.run(OfflineLicenseHelper.class, "lambda$acquireFirstSessionOnHandlerThread$3", this.b, this.c, this.d);
                return;
            default:
                WebView webView = (WebView) this.b;
                Slot slot = (Slot) this.c;
                PlaybackEventHandler playbackEventHandler = (PlaybackEventHandler) this.d;
                // The slot's handler must be a ComponentHolder or this cast fails; its caption
                // handler and the event handler in d are wired into a new chrome client for the
                // web view.
                webView.setWebChromeClient(new PlayerChromeClient(((ComponentHolder) slot.handler).captionHandler, playbackEventHandler));
                return;
        }
    }
}
