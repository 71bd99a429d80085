/*
 * Defers one of ten unrelated actions to whichever thread or executor runs it. The int chooses the
 * action, and the two objects are its target and argument. Each case casts b and c to the types
 * that case expects, so a mismatched pair only fails with ClassCastException when run() is called.
 * Nothing is kept between runs, and each case returns right after its single action.
 */
package androidx.media3.exoplayer.source.preload;

import android.webkit.WebView;

import androidx.media3.exoplayer.source.MediaSource;

import app.cast.bridge.CastPlayer;

import ads.omsdk.OmidAdSession;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.ads.ServerSideAdInsertionMediaSource;
import com.google.common.collect.ImmutableMap;
import com.google.firebase.messaging.FirebaseMessaging;

import player.PlaybackRate;
import player.PlayerBridge;

import callbacks.PlayerListener;

import java.util.Iterator;

import futures.ResultFuture;
import futures.ResultFuture$Runner;

import tasks.BundleListener;

import ads.AdLevel;

import app.events.EventHandler;

public final class a_2 implements Runnable {
    /**
     * Selects the case in run(). Values 0 to 8 have their own branch, and any other value takes
     * the default branch.
     */
    public final int a;
    /**
     * Usually the receiver of the action. In case 2 it is instead the source of the window index
     * and media period id.
     */
    public final Object b;
    public final Object c;

    public a_2(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override
    public void run() {
        switch (this.a) {
            case 0:
                // Hands the BasePreloadManager class, a method name, b, and c cast to MediaSource
                // to LibraryLambda.run, which performs the call.
                androidx.media3.exoplayer.drm.LibraryLambda.run(BasePreloadManager.class, "lambda$onPreloadCompleted$0", this.b, (MediaSource)this.c);
                return;
            case 1:
                ((AudioRendererEventListener.EventDispatcher)this.b).audioSinkError((Exception)this.c);
                return;
            case 2:
                ((DrmSessionEventListener)this.c).onDrmKeysRestored(((DrmSessionEventListener.EventDispatcher)this.b).windowIndex, ((DrmSessionEventListener.EventDispatcher)this.b).mediaPeriodId);
                return;
            case 3:
                // exoplayer2 2.19.1 takes the content timeline with the states; none is at hand here.
                ((ServerSideAdInsertionMediaSource)this.b).setAdPlaybackStates((ImmutableMap)this.c, null);
                return;
            case 4:
                Runnable runnable = (Runnable)this.b;
                ResultFuture.Callback callback = (ResultFuture.Callback)this.c;
                // A failure in the wrapped runnable is passed to the future behind this$0 via
                // setException instead of escaping to the thread running this task.
                try {
                    runnable.run();
                } catch (Exception e) {
                    ((ResultFuture$Runner)callback).this$0.setException(e);
                }
                return;
            case 5:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging)this.b;
                BundleListener bundleListener = (BundleListener)this.c;
                // An exception thrown by setResult itself is also caught and passed to setException,
                // so the listener can see both calls.
                try {
                    // blockingGetToken blocks the running thread until a token or a failure
                    // arrives, so this case should not run on a thread that must stay responsive.
                    bundleListener.setResult(firebaseMessaging.blockingGetToken());
                    return;
                } catch (Exception e) {
                    bundleListener.setException(e);
                    return;
                }
            case 6:
                CastPlayer castPlayer = (CastPlayer)this.b;
                WebView webView = (WebView)this.c;
                // Cases 6 and 7 both expose an object to the page's JavaScript. Here the name is
                // fixed, while case 7 uses the handler's own jsObjectName.
                webView.addJavascriptInterface(castPlayer, "NativeCastProvider");
                return;
            case 7:
                EventHandler eventHandler = (EventHandler)this.b;
                ((WebView)this.c).addJavascriptInterface(eventHandler, eventHandler.jsObjectName);
                return;
            case 8:
                ((OmidAdSession)this.b).onAdComplete((AdLevel)this.c);
                return;
            default:
                PlayerBridge playerBridge = (PlayerBridge)this.b;
                PlaybackRate playbackRate = (PlaybackRate)this.c;
                Iterator<PlayerListener> it = playerBridge.host.getListeners().iterator();
                while (it.hasNext()) {
                    // Every listener gets the same host instance and rate, in the order
                    // getListeners returns them.
                    it.next().onPlaybackRateChange(playerBridge.host.getInstance(), playbackRate);
                }
                return;
        }
    }
}
