/*
 * Drives an embedded web player from native code. setup turns a MediaRequest into a
 * playerInstance.setup script, resets PlaybackStateTracker and the related-feed controller, and
 * works out which licensed features the script needs. Scripts go through ScriptExecutor, which
 * holds the ones marked to wait until onReady sets its ready flag and replays them. Lifecycle
 * pause and stop both run resumeState, which records the playback state and may pause the player.
 * onResume plays again only if that record allows it, and then clears it; the started flag links
 * these calls, and onCast uses it to rerun the capture.
 */
package player.bridge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.webkit.WebView;

import androidx.appcompat.widget.t1_2;

import account.LicenseInfo;

import app.model.parcel.ParcelableModelOne;
import app.model.parcel.ParcelableModelTwo;

import advertising.AdvertisingConfig;

import binder.LifecycleBinder;

import app.events2.CastEvent;
import app.events2.ReadyEvent;

import app.data.TrackInfo;

import casting.CastHolder;

import castmedia.MediaStatus;
import castmedia.MetadataBuilder;
import castmedia.RequestHolder;

import castsession.CastSession;

import remote.RemoteClient;

import app.cast.bridge.CastPlayer;

import com.google.android.gms.cast.MediaInfo;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.view.JWPlayerView;
import com.jwplayer.ui.views.ControlsContainerView;

import config.FeedSettings;
import config.MediaRequest;

import core.MediaPlayer;

import player.bridge2.CueBridge;
import player.bridge2.DoneCallback;

import util.NetworkUtils;

import app.event.dispatch.FullscreenEventDispatcher;
import app.event.dispatch.PlaylistEventDispatcher;
import app.event.dispatch.MetadataEventDispatcher;
import app.event.dispatch.PlayerEventDispatcher;
import app.event.dispatch.SetupEventDispatcher;

import app.playback.hls.PlayerApi;

import events.CastEventType;
import events.FullscreenEventType;
import events.PlaybackEventType;
import events.PlaylistEventType;
import events.SetupEventType;

import fullscreen.FullscreenState;
import fullscreen.FullscreenUpdate;

import app.model.RenditionList;
import app.model.SourceItem;
import app.model.TextItem;

import ref.ContextRef;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import app.license.Feature;
import app.license.FeatureTierMap;
import app.license.PlanTier;

import app.lifecycle.DestroyObserver;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.PauseObserver;
import app.lifecycle.ResumeObserver;
import app.lifecycle.StopObserver;

import utils.ContextHolder;

import app.metrics.AnalyticsValues;
import app.metrics.OrientationBridge;
import app.metrics.OrientationController;
import app.metrics.TimingListener;

import modules.ModuleKind;
import modules.ModuleLoader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import schedule.AdScheduleParser;

import ads.AdFlag;
import ads.AdSeed;
import ads.AdStatus;

import pip.PipController;

import app.player.PlayerController;
import app.player.PlayerListener;

import app.playlist.PlaylistItem;

import app.provider.ProviderManager;
import app.provider.ProviderSource;

import app.related.RelatedController;

import ad.json.PlayerConfigMapper;

import setup.SetupEvent;

import app.webview.DisposableWebView;

import commands.ScriptCommand;

public final class WebPlayerController implements DestroyObserver, PauseObserver, ResumeObserver, StopObserver, CastEvent, ReadyEvent, DoneCallback, AdEvents {
    public final Context context;
    public final LifecycleEventDispatcher lifecycleDispatcher;
    public final Handler mainHandler;
    public final WebView webView;
    public final JWPlayerView playerView;
    public final PlayerEventDispatcher eventBus;
    public final SetupEventDispatcher setupEvents;
    public final FullscreenEventDispatcher primaryDispatcher;
    public final FullscreenEventDispatcher secondaryDispatcher;
    public final PlaybackStateTracker playlistState;
    /**
     * Created lazily by the first onReady and reused after that.
     */
    public OrientationController helper;
    public final FullscreenState fullscreenState;
    public final AnalyticsValues analyticsConfig;
    public final OrientationBridge networkStateSender;
    public TimingListener timingListener;
    public final ContextRef localeProvider;
    public final ContextHolder localeSettings;
    public final ScriptExecutor webScriptSender;
    public final JsEventDispatcher jsBridgeHolder;
    public final PlayerConfigMapper configSerializer;
    public CueBridge listeners;
    public ControlsContainerView controlsView;
    public RelatedController playlistController;
    public PipController pipController;
    public final ProviderSource playbackController;
    public CastHolder castHolder;
    public final PlayerListener playerController;
    /**
     * Set by resumeState and cleared by onResume; while it is false, onCast does nothing and
     * onResume does not restart playback.
     */
    public boolean started = false;
    /**
     * Holds playlistState.state as captured by resumeState outside picture-in-picture; onResume
     * calls play only when it is 3, then resets it to 1.
     */
    public int playState = 1;
    /**
     * When true, resumeState stops before its pause step and onResume skips play; onCast clears it
     * on a false ad flag.
     */
    public boolean stoppedInBackground;
    /**
     * resumeState compares this with 3, and a value of 3 prevents the pause; onResume resets it to
     * 0.
     */
    public int pendingPauseState = 0;

    /**
     * The constructor registers the controller for four lifecycle events, for CAST on the metadata
     * dispatcher, for READY on the setup dispatcher and in the CueBridge's pendingCues list. setup
     * runs at once only when the request already carries a playlist; otherwise nothing is sent
     * until setup is called.
     */
    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    public WebPlayerController(Context context, LifecycleEventDispatcher lifecycleEventDispatcher, Handler handler, DisposableWebView webView, JWPlayerView jWPlayerView, MediaRequest mediaRequest, PlayerEventDispatcher eventBus, PlaylistEventDispatcher lifecycleEventBus, SetupEventDispatcher setupEvents, MetadataEventDispatcher metadataEvents, FullscreenEventDispatcher primaryDispatcher, FullscreenEventDispatcher secondaryDispatcher, PlaybackStateTracker playlistState, FullscreenState fullscreenState, AnalyticsValues analyticsConfig, OrientationBridge networkStateSender, TimingListener timingListener, ContextRef localeProvider, ContextHolder localeSettings, ScriptExecutor webScriptSender, JsEventDispatcher jsBridgeHolder, PlayerConfigMapper configSerializer, CueBridge listeners, ControlsContainerView controlsContainerView, RelatedController playlistController, CastHolder castHolder, ProviderManager playbackController, PlayerController playerController) {
        this.context = context;
        this.lifecycleDispatcher = lifecycleEventDispatcher;
        this.mainHandler = handler;
        this.webView = webView;
        this.playerView = jWPlayerView;
        this.eventBus = eventBus;
        this.setupEvents = setupEvents;
        this.primaryDispatcher = primaryDispatcher;
        this.secondaryDispatcher = secondaryDispatcher;
        this.playlistState = playlistState;
        this.fullscreenState = fullscreenState;
        this.analyticsConfig = analyticsConfig;
        this.networkStateSender = networkStateSender;
        this.timingListener = timingListener;
        this.localeProvider = localeProvider;
        this.localeSettings = localeSettings;
        this.webScriptSender = webScriptSender;
        this.jsBridgeHolder = jsBridgeHolder;
        this.configSerializer = configSerializer;
        this.listeners = listeners;
        this.controlsView = controlsContainerView;
        this.playlistController = playlistController;
        this.playbackController = playbackController;
        this.castHolder = castHolder;
        this.playerController = playerController;
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_PAUSE, this);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_RESUME, this);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_STOP, this);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);
        metadataEvents.addListener(CastEventType.CAST, this);
        setupEvents.addListener(SetupEventType.READY, this);
        this.listeners.pendingCues.add(this);
        new LifecycleBinder(lifecycleEventDispatcher, lifecycleEventBus);
        if (mediaRequest.playlist != null) {
            setup(mediaRequest);
        }
    }

    @Override
    public final void onDestroy() {
        // The controller leaves pendingCues only when a WebView exists, and then posts a runnable
        // bound to this controller to mainHandler.
        if (this.webView != null) {
            this.listeners.pendingCues.remove(this);
            this.mainHandler.post(new androidx.activity.g_2(this, 9));
        }
    }

    @Override
    public final void onCast(AdFlag adFlag) {
        // Ad flag changes are ignored until resumeState has run at least once. After onResume
        // clears started, they are ignored again.
        if (!this.started) {
            return;
        }
        // A false flag clears stoppedInBackground before calling resumeState, so that capture
        // reaches its pause step instead of returning early.
        if (!adFlag.flag) {
            this.stoppedInBackground = false;
            resumeState();
        }
    }

    /**
     * For z true the script sent is playerInstance.set('fullscreen', true);, marked to wait for
     * the player; it names no features, so the tier loop in ScriptExecutor.e has nothing to check.
     */
    public final void setFullscreen(boolean z) {
        FullscreenState pictureInPictureManager = this.fullscreenState;
        // The state object changes only when it has a listener and the value differs, so repeated
        // calls with the same value post no FullscreenUpdate.
        if (pictureInPictureManager.listener != null && z != pictureInPictureManager.fullscreen) {
            pictureInPictureManager.fullscreen = z;
            pictureInPictureManager.handler.post(new FullscreenUpdate(pictureInPictureManager, z));
        }
        // FULLSCREEN events go to both dispatchers only when the player's playbackState.state is
        // 6; the script is sent in every case.
        if (((MediaPlayer) this.playerView.getPlayer()).playbackState.state == 6) {
            this.primaryDispatcher.dispatch(FullscreenEventType.FULLSCREEN, new AdStatus(this.playerView.getPlayer(), z));
            this.secondaryDispatcher.dispatch(FullscreenEventType.FULLSCREEN, new AdStatus(this.playerView.getPlayer(), z));
        }
        ((WebViewHost) this.jsBridgeHolder.jsTarget).evaluator.e(String.format("playerInstance.set('%s', %s);", new Object[]{"fullscreen", Boolean.valueOf(z)}), true, true);
    }

    @Override
    public final void onReady() {
        // ready is set before the replay, so each call to ScriptExecutor.e goes straight to the
        // license check instead of adding to the pending list that is being iterated.
        this.webScriptSender.ready = true;
        // 0 is View.VISIBLE.
        this.controlsView.setVisibility(0);
        RequestHolder apiRequestBatch = this.webScriptSender.queue;
        for (EventRegistration scriptRegistration : (List<EventRegistration>) apiRequestBatch.pending) {
            ((androidx.activity.result.c_2) apiRequestBatch.executor).e(scriptRegistration.name, scriptRegistration.required, true, scriptRegistration.listeners);
        }
        ((List) apiRequestBatch.pending).clear();
        Context context = this.context;
        if (context instanceof Activity) {
            this.networkStateSender.sendOrientation(NetworkUtils.toOrientation(NetworkUtils.getRotation((Activity) context)));
        }
        // Later ready events reuse the existing controller instead of building another.
        if (this.helper == null) {
            this.helper = new OrientationController(this.context, this.lifecycleDispatcher, this.networkStateSender);
        }
        // getActiveNetworkInfo returns null when there is no active network, and the code maps
        // that case to 0.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.context.getSystemService("connectivity")).getActiveNetworkInfo();
        // 0 = no network, 1 = other, 2 = mobile, 3 = wifi
        int i;
        if (activeNetworkInfo == null) {
            i = 0;
        } else {
            int type = activeNetworkInfo.getType();
            if (type == ConnectivityManager.TYPE_WIFI) {
                i = 3;
            } else if (type == ConnectivityManager.TYPE_MOBILE || type == ConnectivityManager.TYPE_MOBILE_DUN || type == ConnectivityManager.TYPE_MOBILE_HIPRI) {
                i = 2;
            } else {
                i = 1;
            }
        }
        // The local code is remapped before it is sent: other 1 becomes 0, mobile 2 becomes 3,
        // none 0 becomes 1 and wifi 3 becomes 2. On wifi, for example, i is 3, fails the first two
        // tests and the i != 3 test, and sends 2.
        if (i == 1) {
            this.networkStateSender.sendConnectionType(0);
        } else if (i == 2) {
            this.networkStateSender.sendConnectionType(3);
        } else if (i != 3) {
            this.networkStateSender.sendConnectionType(1);
        } else {
            this.networkStateSender.sendConnectionType(2);
        }
        // The "se" timer is ended only if a TimingListener was supplied.
        TimingListener session = this.timingListener;
        if (session != null) {
            session.reporter.endTimer("se");
        }
    }

    /**
     * Runs on lifecycle pause, on stop and on a false ad flag. It records the playback state and
     * clears a stored mute value in the page. Unless stoppedInBackground is set, it pauses the
     * player when a PipController exists, the activity is outside picture-in-picture and
     * pendingPauseState is not 3.
     */
    public final void resumeState() {
        this.started = true;
        // true unless the activity is currently shown in picture-in-picture mode
        PipController pipController = this.pipController;
        boolean outsidePip = (pipController != null && pipController.activity != null && Build.VERSION.SDK_INT >= 26 && pipController.isPipSupported()) ? !pipController.activity.isInPictureInPictureMode() : true;
        // Inside picture-in-picture the earlier playState is kept, so onResume decides from the
        // value recorded before.
        if (outsidePip) {
            this.playState = this.playlistState.state;
        }
        if (this.webView != null) {
            PipController pipController2 = this.pipController;
            // Unlike outsidePip, this test needs a non-null PipController, so without one no
            // runnable is posted.
            if (pipController2 != null && ((pipController2.activity != null && Build.VERSION.SDK_INT >= 26 && pipController2.isPipSupported()) ? !pipController2.activity.isInPictureInPictureMode() : true)) {
                this.mainHandler.post(new androidx.media3.exoplayer.audio.o(this, 7));
            }
        }
        // This runs directly on the WebView, bypassing ScriptExecutor's ready and license gates,
        // and the stoppedInBackground return below does not skip it.
        this.webView.evaluateJavascript("localStorage.removeItem('jwplayer.mute');", null);
        if (this.stoppedInBackground) {
            return;
        }
        PipController pipController3 = this.pipController;
        // Example: with a PipController, the activity in normal mode and pendingPauseState 0,
        // pause is called; with pendingPauseState 3, with no PipController, or inside
        // picture-in-picture, pause is not called.
        if (pipController3 != null && ((pipController3.activity != null && Build.VERSION.SDK_INT >= 26 && pipController3.isPipSupported()) ? !pipController3.activity.isInPictureInPictureMode() : true) && this.pendingPauseState != 3) {
            ((PlayerController) this.playerController).pause();
        }
    }

    @Override
    public final void onResume() {
        if (this.webView != null) {
            // Posts a runnable bound to this controller whenever a WebView exists, whatever the
            // flags below hold.
            this.mainHandler.post(new t1_2(this, 6));
        }
        // Play is called only when a capture happened since the last resume, recorded state 3, and
        // no background stop is flagged; for example, a pause while the state is 3 followed by a
        // resume calls play.
        if (this.started && this.playState == 3 && !this.stoppedInBackground) {
            ((PlayerController) this.playerController).play();
        }
        // Clearing these makes each resume use up one capture, so a second resume without a pause
        // in between never calls play.
        this.started = false;
        this.playState = 1;
        this.pendingPauseState = 0;
    }

    @Override
    public final void onStop() {
        // Stop repeats the pause-time capture, and after a pause it overwrites playState again
        // when outside picture-in-picture.
        resumeState();
    }

    @Override
    public final void onDone() {
        // Reports a BUFFER event for the current player on the shared event bus.
        this.eventBus.dispatch(PlaybackEventType.BUFFER, new AdSeed(this.playerView.getPlayer()));
    }

    @Override
    public final void onPause() {
        resumeState();
    }

    public final void setCues2(List<TrackInfo> list) {
        // An empty list sends nothing; otherwise the same JSON array goes to the page in two
        // scripts.
        if (!list.isEmpty()) {
            WebViewHost webViewHost = (WebViewHost) this.jsBridgeHolder.jsTarget;
            webViewHost.getClass();
            JSONArray jSONArray = new JSONArray();
            for (TrackInfo caption : list) {
                // A null caption stays in the array as a null element, which keeps positions
                // aligned with the list.
                JSONObject jSONObject = null;
                if (caption != null) {
                    jSONObject = new JSONObject();
                    try {
                        // putOpt leaves a key out when its value is null, so a cue with no title
                        // has no end key; a JSONException is printed and the partly filled object
                        // is still added.
                        jSONObject.put("begin", caption.id);
                        jSONObject.putOpt("end", caption.title);
                        jSONObject.putOpt("text", caption.url);
                        jSONObject.putOpt("cueType", caption.type);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                jSONArray.put(jSONObject);
            }
            String concat = "setCues(".concat(jSONArray.toString()).concat(");");
            // Both scripts wait for readiness. With one cue whose id is 5 and title is "x", the
            // first script becomes playerInstance.setCues([{"begin":5,"end":"x"}]);.
            webViewHost.evaluator.e(String.format("playerInstance.%s", new Object[]{concat}), true, true);
            // the cue JSON is passed as an escaped string literal
            webViewHost.evaluator.e("WebResultHandler.getCues(".concat(JSONObject.quote(jSONArray.toString())).concat(")"), true, true);
        }
    }

    /**
     * Rebuilds the request, resets playback and related-feed state, serializes everything into a
     * setup script and hands that script to ScriptExecutor, gated by the features the request
     * uses.
     */
    public final void setup(MediaRequest mediaRequest) {
        MediaRequest.MediaRequestBuilder builder = new MediaRequest.MediaRequestBuilder(mediaRequest);
        CastHolder castHolder2 = this.castHolder;
        // With casting available the request always gets a playlistIndex, even with no session. A
        // null session, client, status, media info or custom data leaves it at 0, and a failed
        // read is swallowed.
        if (castHolder2 != null && castHolder2.isCastAvailable()) {
            CastSession session = ((CastPlayer) this.castHolder.player).player.getSessionManager().getCurrentSession();
            RemoteClient status = null;
            if (session != null) {
                status = session.getRemoteClient();
            }
            // index of the item currently loaded on the cast device, 0 when unknown
            Integer index = 0;
            if (status != null) {
                MediaStatus item = status.getMediaStatus();
                if (item != null) {
                    MediaInfo info = item.mediaInfo;
                    if (info != null) {
                        MetadataBuilder customData = info.d;
                        if (customData != null) {
                            try {
                                MetadataBuilder.checkKeyType(2, "index");
                                index = Integer.valueOf(customData.extras.getInt("index"));
                            } catch (Exception unused) {
                            }
                        }
                    }
                }
            }
            builder.playlistIndex = index;
        }
        MediaRequest mediaRequest2 = builder.build();
        HashMap<Feature, PlanTier[]> hashMap = FeatureTierMap.featureTiers;
        Feature imaDai = Feature.IMA_DAI;
        LinkedList linkedList = new LinkedList();
        boolean z2 = mediaRequest2.advertising != null;
        List<PlaylistItem> list = mediaRequest2.playlist;
        // ADS is required when the request has advertising, or when no advertising is set but any
        // playlist item has sources or a feedId.
        if (!z2 && list != null) {
            for (PlaylistItem item : list) {
                if (item.sources != null || item.feedId != null) {
                    z2 = true;
                    break;
                }
            }
        }
        if (z2) {
            linkedList.add(Feature.ADS);
        }
        boolean z = false;
        List<PlaylistItem> list1 = mediaRequest2.playlist;
        if (list1 != null) {
            for (PlaylistItem item : list1) {
                if (item.drmConfig != null) {
                    z = true;
                    break;
                }
            }
        }
        if (z) {
            linkedList.add(Feature.DRM);
        }
        AdvertisingConfig advertisingConfig = mediaRequest2.advertising;
        // IMA_DAI comes from a SourceItem advertising config, or otherwise from the first item
        // with an adSchedule, and the break keeps it from being added twice. Example: no
        // advertising and one item with a drmConfig and an adSchedule but no sources or feedId
        // gives [DRM, IMA_DAI], which e checks in that order.
        if (advertisingConfig instanceof SourceItem) {
            linkedList.add(imaDai);
        } else {
            List<PlaylistItem> list2 = mediaRequest2.playlist;
            if (list2 != null) {
                for (PlaylistItem item : list2) {
                    if (item.adSchedule != null) {
                        linkedList.add(imaDai);
                        break;
                    }
                }
            }
        }
        Feature[] featureArr2 = (Feature[]) linkedList.toArray(new Feature[linkedList.size()]);
        // Clearing ready parks every later script that asks to wait, such as cue or fullscreen
        // scripts, until the next READY. The setup script itself is sent with the wait flag false,
        // so it is not held behind this.
        this.webScriptSender.ready = false;
        PlaybackStateTracker playerStateDispatcher = this.playlistState;
        playerStateDispatcher.config = mediaRequest2;
        ((PlayerApi) ((ProviderManager) this.playbackController).activeProvider).stop();
        PlaybackStateTracker playerStateDispatcher2 = this.playlistState;
        playerStateDispatcher2.state = 1;
        playerStateDispatcher2.audioTracks = playerStateDispatcher2.config.playlist;
        playerStateDispatcher2.currentPlaylistItem = null;
        playerStateDispatcher2.currentIndex = 0;
        List<PlaylistItem> list3 = playerStateDispatcher2.audioTracks;
        // currentPlaylistItem stays null for a null or empty playlist; otherwise it is the first
        // item, because currentIndex was just reset to 0.
        if (list3 != null && list3.size() > playerStateDispatcher2.currentIndex) {
            playerStateDispatcher2.currentPlaylistItem = playerStateDispatcher2.audioTracks.get(playerStateDispatcher2.currentIndex);
        }
        // getClass throws NullPointerException when controls is null, so the request must carry
        // controls.
        playerStateDispatcher2.config.controls.getClass();
        Boolean autoStart = playerStateDispatcher2.config.autostart;
        boolean z3 = false;
        if (autoStart != null && autoStart.booleanValue()) {
            z3 = true;
        }
        // muted copies autostart: it is true only for Boolean.TRUE, and false for false or null.
        playerStateDispatcher2.muted = z3;
        playerStateDispatcher2.playbackRate = 1.0d;
        playerStateDispatcher2.clearCaptions();
        playerStateDispatcher2.duration = 0.0d;
        playerStateDispatcher2.position = 0.0d;
        playerStateDispatcher2.bufferedPosition = 0.0d;
        RelatedController feedController = this.playlistController;
        feedController.feedSettings = null;
        FeedSettings feedSettings = mediaRequest2.related;
        if (feedSettings != null) {
            ((androidx.activity.result.c_2) ((ScriptCommand) feedController.analytics.logger).scriptExecutor).e("playerInstance.trigger('relatedReady', {});", true, true);
            feedController.feedSettings = feedSettings;
            feedController.currentUrl = feedSettings.file;
            feedController.fallbackUrl = feedSettings.file;
            // Listeners are removed before being added again, so repeated setup calls keep one
            // registration per event type.
            feedController.eventBus.removeListener(PlaybackEventType.ERROR, feedController);
            feedController.playlistBus.removeListener(PlaylistEventType.PLAYLIST_ITEM, feedController);
            feedController.playlistBus.removeListener(PlaylistEventType.PLAYLIST, feedController);
            feedController.eventBus.addListener(PlaybackEventType.ERROR, feedController);
            feedController.playlistBus.addListener(PlaylistEventType.PLAYLIST_ITEM, feedController);
            feedController.playlistBus.addListener(PlaylistEventType.PLAYLIST, feedController);
            feedController.lastItemReached = false;
        }
        ModuleKind moduleKind = ModuleKind.IMA;
        // A class lookup runs only while a module's flag is false; once found, the flag on the
        // enum stays true and later setups skip the lookup.
        if (!moduleKind.available) {
            moduleKind.available = ModuleLoader.isClassAvailable("com.jwplayer.modules.ImaModuleIndicator");
        }
        boolean z4 = moduleKind.available;
        ModuleKind moduleKind2 = ModuleKind.CHROMECAST;
        if (!moduleKind2.available) {
            moduleKind2.available = ModuleLoader.isClassAvailable("com.jwplayer.modules.ChromecastModuleIndicator");
        }
        boolean z5 = moduleKind2.available;
        // When the IMA module is present, the two parcelable advertising types are replaced in a
        // rebuilt request by a RenditionList or TextItem whose builder fields are null.
        if (z4) {
            AdvertisingConfig advertisingConfig3 = mediaRequest2.advertising;
            if (advertisingConfig3 instanceof ParcelableModelOne) {
                ParcelableModelOne pli = (ParcelableModelOne) advertisingConfig3;
                RenditionList.Builder builder2 = new RenditionList.Builder();
                pli.getClass();
                builder2.renditions = null;
                builder2.info = null;
                RenditionList renditionList = new RenditionList(builder2);
                MediaRequest.MediaRequestBuilder builder3 = new MediaRequest.MediaRequestBuilder(mediaRequest2);
                builder3.advertising = renditionList;
                mediaRequest2 = builder3.build();
            } else if (advertisingConfig3 instanceof ParcelableModelTwo) {
                ParcelableModelTwo pli2 = (ParcelableModelTwo) advertisingConfig3;
                TextItem.Builder builder4 = new TextItem.Builder();
                pli2.getClass();
                builder4.text = null;
                builder4.info = null;
                TextItem textItem = new TextItem(builder4);
                MediaRequest.MediaRequestBuilder builder5 = new MediaRequest.MediaRequestBuilder(mediaRequest2);
                builder5.advertising = textItem;
                mediaRequest2 = builder5.build();
            }
        }
        AnalyticsValues analytics = this.analyticsConfig;
        ContextRef intlProvider = this.localeProvider;
        ContextHolder locale = this.localeSettings;
        PlayerConfigMapper jSONSerializationStrategy = this.configSerializer;
        // json is the top-level setup config; json2 is a separate serialization of the same
        // request, used for both ad plugin entries when IMA is present.
        JSONObject json = jSONSerializationStrategy.toJson(mediaRequest2);
        JSONObject jSONObject = new JSONObject();
        try {
            JSONObject json2 = jSONSerializationStrategy.toJson(mediaRequest2);
            jSONObject.put("internal", new JSONObject());
            jSONObject.put("related", new JSONObject());
            if (z4) {
                jSONObject.put("daiPluginSdk", json2);
                jSONObject.put("imaPluginSdk", json2);
            }
            if (z5) {
                jSONObject.put("casting", new JSONObject());
            }
            locale.getClass();
            // language is the device's default locale tag, such as en-US.
            json.put("language", Locale.getDefault().toLanguageTag());
            new AdScheduleParser();
            json.put("intl", AdScheduleParser.getIntl(intlProvider));
            json.put("analytics", AdScheduleParser.toJson(analytics));
            json.put("plugins", jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The serialized request appears as a JavaScript object literal inside
        // playerInstance.setup(...);.
        String concat = android.support.v4.media.a_2.d("playerInstance.setup(".concat(json.toString()).concat(");"), "vpaidAdSkipWorkaround.registerCallback();");
        // SETUP is dispatched with the final request before the script is stored or sent.
        this.setupEvents.dispatch(SetupEventType.SETUP, new SetupEvent(this.playerView.getPlayer(), mediaRequest2));
        ScriptExecutor key = this.webScriptSender;
        // without a license yet, the setup script waits in the queue
        if (key.license == null) {
            // Only one setup can wait here, so a second setup before a license arrives replaces
            // the first.
            key.queue.pendingRegistration = new EventRegistration(concat, true, featureArr2);
        } else {
            // The false wait flag sends setup even though ready was cleared above, leaving only
            // the license tier check.
            key.e(concat, true, false, featureArr2);
        }
    }
}
