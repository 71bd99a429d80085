/*
 * Sets up fullscreen support for a player view once, then hands the player to every registered
 * listener. If the shared state has no fullscreen listener yet and the context is an Activity, it
 * builds one from fresh helper objects and a FullscreenDialog and stores it in the state, so later
 * runs keep it. Without an Activity it only logs that fullscreen is disabled. The listener loop
 * runs in either case.
 */
package app.playerhost;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import core.AdContext;

import com.jwplayer.pub.view.JWPlayerView;

import core.MediaPlayer;

import fullscreen.FullscreenDialog;

import java.util.ArrayList;

import fullscreen.FullscreenState;

import layout.LayoutHelper;

import request.RequestBuilder;

import util.NetworkUtils;

public final class FullscreenSetupTask implements Runnable {
    public final FullscreenState state;
    public final JWPlayerView playerView;
    public final Context context;
    public final Handler handler;
    public final LifecycleOwner lifecycle;
    public final ArrayList listeners;
    public final MediaPlayer config;

    public FullscreenSetupTask(FullscreenState state, JWPlayerView playerView, Context context, Handler handler, LifecycleOwner lifecycle, ArrayList listeners, MediaPlayer config) {
        this.state = state;
        this.playerView = playerView;
        this.context = context;
        this.handler = handler;
        this.lifecycle = lifecycle;
        this.listeners = listeners;
        this.config = config;
    }

    @Override
    public final void run() {
        FullscreenState s = this.state;
        JWPlayerView v = this.playerView;
        Context ctx = this.context;
        Handler h = this.handler;
        LifecycleOwner l = this.lifecycle;
        ArrayList list = this.listeners;
        MediaPlayer cfg = this.config;
        v.getLayoutParams();
        // An existing listener is never replaced; only a null one is built here.
        if (s.listener == null) {
            // Only an Activity context qualifies. Any other context type falls through to the
            // warning branch.
            Activity activity = ctx instanceof Activity ? (Activity) ctx : null;
            if (activity != null) {
                LayoutHelper watchTimeCallback = new LayoutHelper();
                NetworkUtils sessionManager = new NetworkUtils();
                NetworkUtils networkUtils = new NetworkUtils();
                NetworkUtils secondSessionManager = new NetworkUtils();
                RequestBuilder builder = new RequestBuilder(watchTimeCallback, sessionManager, networkUtils, secondSessionManager);
                FullscreenDialog dialog = new FullscreenDialog(activity, v.getContext());
                // The builder receives the owner's Lifecycle and the view. The dialog is created
                // with both the activity and the view's own context.
                s.listener = builder.build(activity, h, l.getLifecycle(), v, dialog);
            } else {
                Log.w("JWPlayer", "Can't create a default fullscreen handler, fullscreen disabled.  To re-enable provide a fullscreen handler via JWPlayerView.SetFullScreenHandler() ");
            }
        }
        // Every element must be an AdContext.Listener, or the cast throws. Null entries are
        // skipped.
        for (Object it : list) {
            AdContext.Listener listener = (AdContext.Listener) it;
            if (listener != null) {
                listener.setPlayer(cfg);
            }
        }
    }
}
