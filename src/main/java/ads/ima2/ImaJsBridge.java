/*
 * Exposes IMA stream control to the page's JavaScript through JavascriptInterface methods, which
 * the WebView calls off the main thread. Most of them only post a task to handler, so the work
 * runs on that handler's thread. The cue point query is the exception: it answers directly from
 * the controller's stream manager. Setup events store the SDK settings that StreamRequestTask
 * later hands to the controller. BridgeRef lets the controller answer a pending request through
 * this bridge's launcher.
 */
package ads.ima2;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import androidx.lifecycle.LifecycleOwner;

import ad.json.ImaSourceJson;

import advertising.AdvertisingConfig;
import schedule.AdScheduleParser;

import app.event.dispatch.PlayerEventDispatcher;
import app.event.dispatch.PlaylistEventDispatcher;
import app.event.dispatch.SeekEventDispatcher;
import app.event.dispatch.SetupEventDispatcher;
import app.event.dispatch.TypedListener;
import app.dalvidex.CallbackHub;
import app.model.SourceItem;
import player.FriendlyObstructions;
import app.obstruction.ObstructionHolder;
import app.player.PlayerController;
import app.player.PlayerListener;
import app.provider.ProviderManager;
import app.provider.ProviderSource;
import setup.SetupEvent;
import setup.SessionListener;
import app.webview.DisposableWebView;

import events.PlaybackEventType;
import events.PlaylistEventType;
import events.SeekEventType;
import events.SetupEventType;

import json.parcel.JsonParcelable;

import player.bridge.AdEvents;
import player.bridge.ScriptExecutor;
import player.bridge.WebPlayerController;

import tasks.PostedRunnable;

import com.google.ads.interactivemedia.v3.api.CuePoint;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.StreamManager;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;

import org.json.JSONException;
import org.json.JSONObject;

public final class ImaJsBridge implements SessionListener {

    /**
     * Read directly by the cue point query and by StreamRequestTask, so it must be set before
     * either runs.
     */
    public ImaDaiController adsController;
    /**
     * Rebuilt on each setup; non-null only when the advertising config is a SourceItem.
     */
    public ImaSdkSettings sdkSettings;
    public final ViewGroup container;
    public final Handler handler;
    public final Context context;
    public final LifecycleEventDispatcher lifecycleDispatcher;
    public final AdEvents eventSink;
    public final PlayerListener requestBridge;
    public final androidx.activity.result.c_2 launcher;
    public final TypedListener<PlaybackEventType> firstFrameBus;
    public final TypedListener<PlaylistEventType> playlistBus;
    public final TypedListener<SeekEventType> timeBus;
    public final ObstructionHolder adHost;
    public final ProviderSource adTagSource;
    public final ImaSourceJson metadataSource;
    public final CallbackHub streamConfig;
    public final LifecycleOwner lifecycle;

    public ImaJsBridge(ViewGroup container,
                       DisposableWebView webView,
                       Handler handler,
                       Context context,
                       LifecycleEventDispatcher lifecycleDispatcher,
                       WebPlayerController eventSink,
                       PlayerController requestBridge,
                       ScriptExecutor launcher,
                       PlayerEventDispatcher firstFrameBus,
                       PlaylistEventDispatcher playlistBus,
                       SeekEventDispatcher timeBus,
                       FriendlyObstructions adHost,
                       ProviderManager adTagSource,
                       ImaSourceJson metadataSource,
                       SetupEventDispatcher setupBus,
                       CallbackHub streamConfig,
                       LifecycleOwner lifecycle) {
        this.container = container;
        this.handler = handler;
        this.context = context;
        this.lifecycleDispatcher = lifecycleDispatcher;
        this.eventSink = eventSink;
        this.requestBridge = requestBridge;
        this.launcher = launcher;
        this.firstFrameBus = firstFrameBus;
        this.playlistBus = playlistBus;
        this.timeBus = timeBus;
        this.adHost = adHost;
        this.adTagSource = adTagSource;
        this.metadataSource = metadataSource;
        this.streamConfig = streamConfig;
        this.lifecycle = lifecycle;

        // Setup events fill sdkSettings before any stream request reads them; the web view is
        // handed to a task posted to the handler.
        setupBus.addListener(SetupEventType.SETUP, this);
        handler.post(new androidx.media3.exoplayer.drm.h_2(3, this, webView));
    }

    @JavascriptInterface
    public final void destroy() {
        // Work is posted to the handler instead of running on the WebView's calling thread.
        handler.post(new androidx.media3.exoplayer.dash.c_2(this, 3));
    }

    @JavascriptInterface
    public final String getPreviousCuePointForStreamTime(int time) {
        final StreamManager m = adsController.streamManager;
        String result = "";
        if (m != null) {
            final CuePoint p = m.getPreviousCuePointForStreamTime(time);
            if (p != null && !p.isPlayed()) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("start", p.getStartTime());
                    jsonObject.put("end", p.getEndTime());
                } catch (JSONException e) {
                    // A failed put is logged, and whatever keys were added are still returned.
                    e.printStackTrace();
                }
                result = jsonObject.toString();
            }
        }
        return result;
    }

    @JavascriptInterface
    public final void init() {
        handler.post(new PostedRunnable(this, 5));
    }

    @Override
    public final void onSetup(SetupEvent session) {
        // Cleared first so a config of another type leaves no settings from an earlier setup, and
        // initSdk then builds defaults.
        sdkSettings = null;
        final AdvertisingConfig config = session.config.advertising;
        if (config instanceof SourceItem) {
            SourceItem source = (SourceItem) config;
            // Settings are built from the source item's info with the shared SDK factory.
            sdkSettings = AdScheduleParser.buildSdkSettings(ImaSdkFactory.getInstance(), source.info);
            return;
        }
        if (config instanceof JsonParcelable) {
            ((JsonParcelable) config).getClass();
            sdkSettings = null;
        }
    }

    @JavascriptInterface
    public final void pauseAd(boolean b) {
        // Posted to the handler like the other page calls.
        handler.post(new androidx.media3.exoplayer.video.b_2(this, 4));
    }

    @JavascriptInterface
    public final void requestStream(final String json, final String callbackId) {
        // callbackId later becomes the controller's contextId, used to answer the page if the
        // request fails.
        handler.post(new StreamRequestTask(this, json, callbackId));
    }

    @JavascriptInterface
    public final void resumeAd() {
        handler.post(new androidx.media3.exoplayer.offline.c_2(this, 4));
    }

    /**
     * Token for a pending stream request; the controller keeps it as pendingCallback and answers
     * the page through bridge.launcher.
     */
    public static final class BridgeRef {
        public final ImaJsBridge bridge;

        public BridgeRef(ImaJsBridge bridge) {
            this.bridge = bridge;
        }
    }
}
