package app.cast.bridge;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import androidx.media3.exoplayer.drm.r_2;

import castsession.CastContext;
import castsession.CastSession;
import castsession.Session;
import concurrency.HandlerCall;
import app.event.dispatch.SetupEventDispatcher;
import errors.ErrorReporter;
import events.SetupEventType;
import app.lifecycle.DestroyObserver;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.PauseObserver;
import app.lifecycle.ResumeObserver;
import app.lifecycle.StopObserver;
import f3.i_2;
import remote.RemoteClient;
import setup.SessionListener;
import setup.SetupEvent;
import app.webview.DisposableWebView;

import com.jwplayer.lifecycle.LifecycleEventDispatcher;

/**
 * Connects the web player's casting plugin to the Cast API and forwards Cast session events to it.
 */
public final class CastController implements SessionListener, DestroyObserver, PauseObserver,
                                             ResumeObserver, StopObserver {
    /**
     * Unselecting a route ends the current session.
     */
    public final i_2.a_2 routeCallback = new i_2.a_2() {
        @Override
        public final void onRouteUnselected(i_2 router, i_2.h_2 route, int reason) {
            CastController.this.castContext.getSessionManager().endCurrentSession(true);
        }
    };
    /**
     * Set true by session start and resume, and false on failure or end. onSetup forwards
     * to the web player only when it is already true.
     */
    public boolean casting = false;
    public CastContext castContext;
    public final i_2 player;
    public CastStateSender stateSender;
    public Handler handler;
    public final ErrorReporter eventSink;
    public CastMediaCallback progressListener;
    public final CastSessionListener sessionListener;

    /**
     * Creates the controller and registers it for setup and lifecycle events. If a Cast session
     * is already running, tells the web player to resume casting.
     */
    public CastController(CastContext castContext, i_2 player, CastStateSender castStateSender,
                          Handler handler, LifecycleEventDispatcher lifecycleEventDispatcher,
                          SetupEventDispatcher eventDispatcher, ErrorReporter eventSink,
                          DisposableWebView webView) {
        this.castContext = castContext;
        this.player = player;
        this.stateSender = castStateSender;
        this.handler = handler;
        this.eventSink = eventSink;
        // Posted so it runs on the handler's thread, not the caller's.
        handler.post(new r_2(5, this, webView));
        progressListener = new CastMediaCallback(this);
        eventDispatcher.addListener(SetupEventType.SETUP, this);
        sessionListener = new CastSessionListener(this);
        Session session;
        // A null session manager counts as no session.
        if (castContext.getSessionManager() == null) {
            session = null;
        } else {
            session = castContext.getSessionManager().getCurrentSession();
        }
        // An existing session that has not ended makes the web player resume casting before any
        // session callback arrives.
        final boolean resuming = session != null && !session.isEnded();
        if (resuming) {
            String argument = "resumeCasting();";
            this.stateSender.bridge.e(
                String.format("playerInstance.plugins.casting.%s", argument),
                true,
                true
            );
        }

        // Registered last, once every field is set.
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_RESUME, this);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_PAUSE, this);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_STOP, this);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);
    }

    /**
     * Called from the web player to start listening for Cast session events.
     */
    @JavascriptInterface
    public final void addSessionManagerListener() {
        // The session listener is added on the handler thread. removeSessionManagerListener
        // removes it the same way.
        handler.post(() -> castContext.getSessionManager().addListener(sessionListener));
    }

    public static void notifyBackgrounded(CastController castController, boolean z) {
        // Produces "onBackgrounded(true);" or "onBackgrounded(false);".
        String argument = "onBackgrounded(" + z + ");";
        castController.stateSender.bridge.e(String.format("playerInstance.plugins.casting.%s", argument), true, true);
    }

    /**
     * Called when the activity is paused. Marks the Controller as backgrounded.
     */
    @Override
    public final void onPause() {
        // Pause and stop both report backgrounded true; resume reports false.
        this.handler.post(new BackgroundRunnable(this));
    }

    /**
     * Called when the activity is resumed. Marks the Controller as no longer backgrounded.
     */
    @Override
    public final void onResume() {
        this.handler.post(new DispatchRunnable(this, false, 0));
    }

    /**
     * Called when the activity is stopped. Marks the Controller as backgrounded.
     */
    @Override
    public final void onStop() {
        this.handler.post(new BackgroundRunnable(this));
    }

    /**
     * Called on destroy. Removes the session listener from the CastContext.
     */
    @Override
    public final void onDestroy() {
        // Removes the listener directly on the calling thread, unlike
        // removeSessionManagerListener, which posts to the handler.
        castContext.getSessionManager().removeListener(sessionListener);
    }

    @JavascriptInterface
    public final boolean isAvailable() {
        // JavaScript interface calls arrive on a WebView background thread. This waits for the
        // task posted to the handler and returns its result.
        return (Boolean) new HandlerCall<>(
            handler,
            () -> castContext.getCastState() != 1
        ).await();
    }

    @JavascriptInterface
    public final boolean isActive() {
        // Read on the handler thread; the calling thread waits for the result.
        return (Boolean) new HandlerCall<>(
            handler,
            () -> casting
        ).await();
    }

    @JavascriptInterface
    public final String getDeviceName() {
        // Read on the handler thread; the calling thread waits for the result.
        return (String) new HandlerCall<>(
            handler,
            () -> {
                CastSession session = castContext.getSessionManager().getCurrentSession();
                return session == null || session.getCastDevice() == null ? null : session.getCastDevice().d;
            }
        ).await();
    }

    @Override
    public final void onSetup(SetupEvent setupEvent) {
        // Forwards only when the casting flag is already set.
        if (this.casting) {
            String argument = "startCasting();";
            stateSender.bridge.e(
                String.format("playerInstance.plugins.casting.%s", argument),
                true,
                true
            );
        }
    }

    /**
     * Called from the web player to stop listening for Cast session events.
     */
    @JavascriptInterface
    public final void removeSessionManagerListener() {
        handler.post(new ActionRunnable(this, 0));
    }

    /**
     * Returns the current media item as a JSON string, read on the handler thread.
     */
    @JavascriptInterface
    public final String getMediaClientCurrentItemJsonString() {
        // The calling JavaScript thread waits for the handler thread's result.
        return (String) new HandlerCall<>(handler, () -> {
            CastSession session = castContext.getSessionManager().getCurrentSession();
            RemoteClient client = session == null ? null : session.getRemoteClient();
            return client == null || client.getMediaInfo() == null ? null : client.getMediaInfo().customDataJson;
        }).await();
    }
}
