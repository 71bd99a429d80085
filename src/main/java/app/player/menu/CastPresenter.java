/*
 * Drives the cast menu through LiveData for cast availability, the routes that lead to cast
 * devices, the connected device's name and the connection status. When the optional cast module is
 * present and both a router and a session manager were given, construction registers a session
 * listener and reports any session already running. While the menu is shown, the route callback is
 * handed to the router. Opening and closing the menu pause and resume local playback depending on
 * the tracked playback state. Attach and detach add and remove this presenter as an IDLE and PLAY
 * listener.
 */
package app.player.menu;

import android.os.Bundle;

import com.google.android.gms.cast.CastDevice;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.controls.AutoHideController;
import app.controls.VisibilityCallback;
import app.event.dispatch.PlayerEventDispatcher;
import app.event.dispatch.ProgressEventDispatcher;
import app.events2.AdBreakListener;
import app.events2.IdleEvent;
import app.player.PlayerController;
import app.player.PlayerListener;
import cast.PlayerState;
import events.PlaybackEventType;
import config.MediaRequest;
import modules.ModuleKind;
import modules.ModuleLoader;
import castconfig.CastSettings;
import castsession.CastSession;
import castsession.SessionManager;
import player.bridge.PlaybackStateTracker;
import preconditions.ThreadCheck;

public final class CastPresenter extends BaseMenu implements IdleEvent, AdBreakListener {
    public AutoHideController controls;
    public PlaybackStateTracker castSessionProvider;
    public final PlayerListener castManager;
    public PlayerEventDispatcher playerEvents;
    public final CastSettings castConfig;
    public f3.i_2 mediaRouter;
    public f3.h_2 routeSelector;
    public CastRouteCallback routeCallback;
    public CastSessionListener sessionListener;
    public SessionManager sessionManager;
    /**
     * Snapshot of castSessionProvider.state taken when the menu opens; it is set back to 0 after
     * playback resumes on close.
     */
    public int castState;
    /**
     * This is the same list object the caller passed in, so clearing it in onDestroy also empties
     * the caller's list.
     */
    public List<VisibilityCallback> listeners;
    public final androidx.lifecycle.MutableLiveData<Boolean> castAvailable;
    public final androidx.lifecycle.MutableLiveData<List<f3.i_2.h_2>> routes;
    public final androidx.lifecycle.MutableLiveData<String> deviceName;
    public final androidx.lifecycle.MutableLiveData<PlayerState> connectionStatus;


    public CastPresenter(ProgressEventDispatcher eventDispatcher, PlayerListener playerManager, PlaybackStateTracker sessionProvider, ArrayList<VisibilityCallback> visibilityCallbacks, AutoHideController controller, f3.i_2 castController, SessionManager sessionManager, PlayerEventDispatcher playerEvents, CastSettings config) {
        super(eventDispatcher);
        this.castManager = playerManager;
        this.castSessionProvider = sessionProvider;
        this.listeners = visibilityCallbacks;
        this.controls = controller;
        this.mediaRouter = castController;
        this.sessionManager = sessionManager;
        this.playerEvents = playerEvents;
        this.castConfig = config;
        ModuleKind chromecast = ModuleKind.CHROMECAST;
        // The cast module is optional; look for it until it has been found
        if (!chromecast.available) {
            // The flag lives on the shared ModuleKind.CHROMECAST object, so once the module is
            // found, later lookups are skipped.
            chromecast.available = ModuleLoader.isClassAvailable("com.jwplayer.modules.ChromecastModuleIndicator");
        }
        if (chromecast.available) {
            this.sessionListener = new CastSessionListener(this);
            this.routeCallback = new CastRouteCallback(this);
            List<String> categories = new ArrayList();
            if (!categories.contains("android.media.intent.category.REMOTE_PLAYBACK")) {
                categories.add("android.media.intent.category.REMOTE_PLAYBACK");
            }

            Bundle extras = new Bundle();
            extras.putStringArrayList("controlCategories", (ArrayList) categories);
            // The selector gets a bundle carrying the same category list under the key
            // controlCategories. Without the module, routeSelector, routeCallback and
            // sessionListener stay null.
            this.routeSelector = new f3.h_2(extras, categories);
        }
        this.castAvailable = new androidx.lifecycle.MutableLiveData<>();
        this.routes = new androidx.lifecycle.MutableLiveData<>();
        this.deviceName = new androidx.lifecycle.MutableLiveData<>();
        this.connectionStatus = new androidx.lifecycle.MutableLiveData<>();
        String sessionId = null;
        this.routes.setValue(null);
        this.deviceName.setValue(null);
        if (this.mediaRouter != null && this.sessionManager != null) {
            if (!chromecast.available) {
                chromecast.available = ModuleLoader.isClassAvailable("com.jwplayer.modules.ChromecastModuleIndicator");
            }
            if (chromecast.available) {
                this.sessionManager.addListener(this.sessionListener);
                CastSession session = this.sessionManager.getCurrentSession();
                // Report a session that is already running as connected
                if (session != null && !session.isEnded()) {
                    CastSessionListener listener = this.sessionListener;
                    // This check throws unless it runs on the main thread; reporting the session
                    // sets LiveData values, which must be set there.
                    ThreadCheck.checkMainThread("Must be called from the main thread.");
                    // Without a session id, the listener is still told the session is connected.
                    sessionId = session.getSessionId();
                    // Sets deviceName to the session's device name and connectionStatus to
                    // CONNECTED, the same as a live start callback.
                    listener.onSessionStarted(session, sessionId);
                }
            }
        }

    }

    @Override
    public final void onAttach(MediaRequest request) {
        super.onAttach(request);
        this.playerEvents.addListener(PlaybackEventType.IDLE, this);
        this.playerEvents.addListener(PlaybackEventType.PLAY, this);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.playerEvents.removeListener(PlaybackEventType.IDLE, this);
        this.playerEvents.removeListener(PlaybackEventType.PLAY, this);
    }

    @Override
    public final void setVisible(Boolean isVisible) {
        if (this.mediaRouter != null && this.sessionManager != null) {
            // A null visibility counts as hidden.
            boolean visible = isVisible == null ? false : isVisible;
            if (visible) {
                if (this.mediaRouter != null && this.sessionManager != null) {
                    // On show, the selector and callback are passed to the router's a call. On
                    // hide, the callback is passed to j, the same call that onDestroy makes.
                    this.mediaRouter.a(this.routeSelector, this.routeCallback, 1);
                }
            } else {
                this.mediaRouter.j(this.routeCallback);
            }

            super.setVisible(visible);
            for (VisibilityCallback callback : this.listeners) {
                callback.onVisibilityChanged(visible);
            }
            boolean shown = visible;
            PlayerState status = this.connectionStatus.getValue();
            // Remember the playback state on open so playback can resume when the menu closes
            if (shown && (this.castState = this.castSessionProvider.state) == 3 && status != PlayerState.CONNECTED) {
                ((PlayerController) this.castManager).pause();
            }

            if (!shown && this.castState == 3) {
                this.castState = 0;
                ((PlayerController) this.castManager).play();
            }

            // The controller's hovered flag follows the menu's visibility.
            this.controls.setHovered(visible);
        } else {
            // Without a router or session manager, the menu is forced hidden whatever value was
            // passed.
            super.setVisible(false);
            for (VisibilityCallback callback : this.listeners) {
                callback.onVisibilityChanged(false);
            }
            this.controls.setHovered(false);
        }

    }

    @Override
    public final void onIdle() {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.castSessionProvider = null;
        this.playerEvents = null;
        this.controls = null;
        // Clears the caller-supplied list before dropping it. Callbacks are unregistered only when
        // both the router and the session manager exist, and this happens before every cast
        // reference is nulled.
        this.listeners.clear();
        this.listeners = null;
        if (this.mediaRouter != null && this.sessionManager != null) {
            this.mediaRouter.j(this.routeCallback);
            this.sessionManager.removeListener(this.sessionListener);
        }

        this.mediaRouter = null;
        this.sessionManager = null;
        this.routeSelector = null;
        this.routeCallback = null;
        this.sessionListener = null;
    }

    public static void refreshRoutes(CastPresenter presenter) {
        // Without a router or session manager, the routes value is left as it was.
        if (presenter.mediaRouter != null && presenter.sessionManager != null) {
            // Reads the routes from the static f3.i_2.f() call, not from this presenter's
            // mediaRouter field.
            List<f3.i_2.h_2> routes = f3.i_2.f();
            ArrayList<f3.i_2.h_2> castRoutes = new ArrayList();
            Iterator<f3.i_2.h_2> iterator = routes.iterator();

            // Keep only routes that lead to a cast device
            while (iterator.hasNext()) {
                f3.i_2.h_2 route = iterator.next();
                // contains relies on the route's equals, so a repeated route is added once. The
                // result is published even when it is empty.
                if (CastDevice.L(route.r) != null && !castRoutes.contains(route)) {
                    castRoutes.add(route);
                }
            }

            presenter.routes.setValue(castRoutes);
        }
    }

    @Override
    public final void onAdBreak() {
        if (this.mediaRouter != null && this.sessionManager != null) {
            // Sets availability to true only when both cast services exist; nothing in this class
            // sets it back to false.
            this.castAvailable.setValue(true);
        }

    }
}
