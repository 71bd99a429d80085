/*
 * Builds and caches the full player object graph for an Android FrameLayout that hosts a player
 * web view, its controls and an ad container. The constructor only inflates the layout, creates a
 * default MediaRequest and looks up the controls container. The deprecated getPlayer() finds the
 * hosting Activity and creates one DisposableWebView. It then builds an event handler per event
 * category, each feeding a pair of primary and secondary dispatchers, plus optional cast and IMA
 * parts, a pool of three player controllers, analytics, viewability and the controls UI.
 * Collaborators reach the dispatchers through one shared Slot and post work on one Handler. Setup
 * listeners gathered along the way receive the finished MediaPlayer, which is then cached in
 * playerPresenter and returned by later calls.
 */
package com.jwplayer.pub.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Rational;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.CaptioningManager;
import android.widget.FrameLayout;

import androidx.appcompat.widget.p1_2;
import androidx.appcompat.widget.t1_2;
import androidx.leanback.widget.s_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import adview.AdViewHolder;

import analytics.LifecycleTracker;
import ads.omsdk.OmidAdSession;

import core.AdContext;

import assets.AssetLoader;

import player.bridge.BridgeTarget;
import player.bridge.WebViewHost;
import player.bridge.JsBridge;
import player.bridge.JsEventDispatcher;
import player.bridge.WebPlayerController;
import player.bridge.ScriptExecutor;
import player.bridge.PlaybackStateTracker;
import castconfig.CastSettings;
import player.bridge.VolumeStreamController;

import playback.cues.CuePointScheduler;
import build.SdkBuildInfo;

import request.RequestBuilder;

import resources.ResourceProvider;

import app.dalvidex.CallbackHub;

import cast.CaptionsBridge;

import castsession.CastContext;
import castsession.SessionManager;

import app.cast.bridge.CaptionTrackMapper;
import app.cast.bridge.CastPlayer;
import app.cast.bridge.CastController;
import app.cast.bridge.CastStateSender;
import castsession.WebViewSetupTask;

import com.welbefen.iitsafalta.R;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.ui.views.ControlsContainerView;
import com.longtailvideo.jwplayer.player.ExoPlayerSettingImpl;

import commands.ScriptCommand;

import config.MediaRequest;

import app.player.AdStateTracker;
import app.player.PlayerController;
import app.player.WebPlayerContext;

import core.ContextHolder;

import app.event.dispatch.AdEventDispatcher;
import app.event.dispatch.PlaybackEventDispatcher;
import app.event.dispatch.TimelineEventDispatcher;
import app.event.dispatch.AdTrackingDispatcher;
import app.event.dispatch.MetaEventDispatcher;
import app.event.dispatch.ProgressEventDispatcher;
import app.event.dispatch.SetupEventDispatcher;
import app.event.dispatch.SeekRangeEventDispatcher;
import app.event.dispatch.MetadataEventDispatcher;
import app.event.dispatch.OpenCloseEventDispatcher;
import app.event.dispatch.PlayerEventDispatcher;
import app.event.dispatch.PlaylistEventDispatcher;
import app.event.dispatch.QualityEventDispatcher;
import app.event.dispatch.SessionEventDispatcher;
import app.event.dispatch.FullscreenEventDispatcher;
import app.event.dispatch.SeekEventDispatcher;
import app.event.dispatch.ViewableEventDispatcher;
import app.event.dispatch.VolumeEventDispatcher;

import casting.CastManager;

import events.AdEventType;
import events.AudioTrackEventType;
import events.BufferEventType;
import events.CaptionsEventType;
import events.CastEventType;
import events.ControlsEventType;
import events.SetupEventType;
import events.OpenCloseEventType;
import events.PlaylistEventType;
import events.FullscreenEventType;
import events.SeekEventType;
import events.ViewableEventType;
import events.VolumeEventType;

import ad.json.PlayerConfigMapper;

import fullscreen.FullscreenState;

import app.events.ScriptProvider;
import app.events.EventHandler;
import app.events.MetadataEventHandler;
import app.events.PlaybackEventHandler;
import app.events.QualityEventHandler;
import app.events.RelatedEventHandler;

import ads.ima.WebViewTracker;
import ads.ima.WebAdBridge;

import ads.ima2.ImaJsBridge;

import app.playback.hls.JsPlayerBridge;
import app.playback.hls.PlayerLifecycleObserver;

import java.util.ArrayList;

import layout.LayoutHelper;

import media.MediaItemHolder;

import ad.json.ImaSourceJson;
import ad.json.VastAdJson;
import ad.json.TextTrackJson;
import ad.json.PlaylistItemMapper;

import com.android.volley.RequestQueue;

import app.metrics.AnalyticsValues;
import app.metrics.OrientationBridge;
import app.metrics.PlaybackReporter;
import app.metrics.Slot;
import app.metrics.TimingListener;

import modules.ModuleBinder;
import modules.ModuleKind;
import modules.ModuleLoader;

import util.NetworkUtils;
import net.SettingsLoader;

import urls.UrlResolver;

import casting.CastHolder;

import ad.parser.AdEventParser;
import ad.parser.BufferProgressParser;
import ad.parser.ComponentHolder;
import ad.parser.ComponentList;
import ad.parser.ControlsVisibilityMapper;
import ad.parser.DeviceStateParser;
import ad.parser.FullscreenEventMapper;
import ad.parser.MetadataEventMapper;
import ad.parser.PendingRequests;
import ad.parser.PlaybackStateMapper;
import ad.parser.PlaylistEventMapper;
import ad.parser.ProgressEventMapper;
import ad.parser.QualityEventMapper;
import ad.parser.RelatedEventMapper;
import ad.parser.SetupEventMapper;
import ad.parser.SimpleEventMapper;
import ad.parser.TrackListParser;
import ad.parser.TrackSelectionParser;
import ad.parser.ViewableEventMapper;
import ad.parser.VolumeEventMapper;

import app.lifecycle.LifecycleEvent;

import pip.PipController;

import player.FriendlyObstructions;
import core.MediaPlayer;

import captions.CaptionTrack;

import app.provider.ProviderManager;

import poolbridge.PlayerPoolBridge;

import ref.ContextRef;

import app.playback.ExoPlaybackController;
import app.playback.ViewabilityTracker;

import app.related.PlaybackEventBuilder;
import app.related.RelatedController;

import f3.i_2;

import schedule.AdScheduleParser;
import schedule.ScheduleCache;
import androidx.media3.extractor.text.webvtt.WebvttParser;

import web.WebBridge;

import sources.SourceLoader;

import app.playlist2.CueTrackManager;

import app.playerhost.FullscreenSetupTask;
import app.playerhost.LayerTypeSetter;
import app.playerhost.PlayerFactory;
import app.playerhost.ServiceHolder;
import app.playerhost.WebDebugEnabler;

import app.player2.DetachablePlayerContainer;

import state.PlayerPoolHolder;
import hls.PlayerRegistry;


import storage.PlaylistStore;

import fullscreen.FullscreenDialog;

import tags.AdTagStore;

import tasks.WebViewTask;

import app.controls.AutoHideController;
import app.controls.ControlsBinding;
import app.controls.ControlsBuilder;

import android.util.Pair;

import viewability.ViewabilityBridge;

import app.webview.DisposableWebView;
import app.webview.PlayerWebViewClient;

import player.bridge2.LicenseBridge;
import player.bridge2.CueBridge;

public class JWPlayerView extends FrameLayout {

    /**
     * Null until the first complete getPlayer() build finishes. While it is null, every
     * getPlayer() call builds a fresh graph, web view included.
     */
    public MediaPlayer playerPresenter;
    /**
     * Read only once, when getPlayer() builds the graph, and passed to PlaybackStateTracker and
     * WebPlayerController. Assigning a new MediaRequest to this field after that build does not
     * change the reference those objects already hold.
     */
    public MediaRequest config;
    /**
     * Found by id in the inflated layout, so findViewById returns null if the layout has no
     * jw_controls_container. getPlayer() passes it on to WebPlayerController and ControlsBinding.
     */
    public ControlsContainerView controlsContainer;

    public static final int DEFAULT_STATE = 0;

    public JWPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // inflate adds the layout's views as children of this view. That is why findViewById here
        // and in getPlayer() can find jw_controls_container and jw_ads_ui_container.
        inflate(context, R.layout.jwplayerview, this);
        // A builder with no settings supplies the default request, so config is never null after
        // construction.
        config = new MediaRequest.MediaRequestBuilder().build();
        controlsContainer = findViewById(R.id.jw_controls_container);
        setBackgroundColor(Color.BLACK);
    }

    /**
     * Gets the controls container for this JWPlayerView.
     *
     * @return ControlsContainerView
     */
    public ControlsContainerView getControlsContainer() {
        return controlsContainer;
    }

    /**
     * Gets or creates the JW Player presenter.
     *
     * @return The {@link AdContext} instance for the JW Player.
     */
    @Deprecated
    public AdContext getPlayer() {
        // Walk the context chain up to the hosting activity.
        Context context = getContext();
        SessionManager noDeviceHandle;
        Activity activity;
        // Unwraps base contexts until an Activity appears or the chain ends. Example: a
        // ContextThemeWrapper around an Activity is a wrapper but not an Activity, so it is
        // unwrapped once and the Activity matches on the second pass. An application context
        // unwraps to a base that is not a ContextWrapper, so activity ends as null.
        while (true) {
            boolean isWrapper = context instanceof ContextWrapper;
            noDeviceHandle = null;
            if (!isWrapper) {
                activity = null;
                break;
            }
            // Activity is itself a ContextWrapper, so an Activity always passes the wrapper test
            // first and is caught here before any further unwrapping.
            if (context instanceof Activity) {
                activity = (Activity) context;
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        // Requires the hosting Activity to implement LifecycleOwner. A plain Activity fails this
        // cast with ClassCastException. A null activity passes the cast but fails at
        // lifecycleOwner.getLifecycle() further down.
        LifecycleOwner lifecycleOwner = (LifecycleOwner) activity;
        Context applicationContext = getContext().getApplicationContext();
        ContextHolder contextHolder = new ContextHolder(applicationContext);
        MediaPlayer player = playerPresenter;
        // The player is built once; later calls return the cached instance.
        if (player == null) {
            Context viewContext = getContext();
            // Used only inside the IMA branch, where it is handed to WebViewTracker, WebAdBridge
            // and ImaJsBridge.
            ViewGroup adViewContainer = (ViewGroup) findViewById(R.id.jw_ads_ui_container);
            Context webViewContext = viewContext.getApplicationContext();
            // The only web view in the graph. Every event handler, bridge and posted setup task
            // below works on this instance. It is created with the application context, not the
            // view's context.
            DisposableWebView webView = new DisposableWebView(webViewContext);
            MediaRequest mediaRequest = config;
            AdTagStore adTagStore = new AdTagStore();
            ModuleKind chromecast = ModuleKind.CHROMECAST;
            if (!chromecast.available) {
                chromecast.available = ModuleLoader.isClassAvailable("com.jwplayer.modules.ChromecastModuleIndicator");
            }
            // Cast needs both the Chromecast module class and a true result from s_2.a for this
            // context. Without the module, s_2.a is not called.
            boolean castSupported = chromecast.available ? s_2.a(viewContext) : false;
            String model = Build.MODEL;
            CastContext castClient;
            i_2 castController;
            // Models whose name starts with "AFT" never get a cast client, even when cast is
            // otherwise supported. In that case castClient and castController are both null for
            // the rest of the build.
            if (!model.startsWith("AFT") && castSupported) {
                castClient = CastContext.getSharedInstance(viewContext.getApplicationContext());
                castController = i_2.getInstance(viewContext.getApplicationContext());
            } else {
                castClient = null;
                castController = null;
            }
            // Bound to the calling thread's Looper; Handler's no-argument constructor throws if
            // that thread has none. This one handler is shared by every dispatcher and receives
            // all the setup tasks posted below, which run in posting order after getPlayer()
            // returns.
            Handler handler = new Handler();
            ArrayList setupListeners = new ArrayList<>();
            SeekRangeEventDispatcher handlerWrapper = new SeekRangeEventDispatcher(handler);
            Looper mainLooper = viewContext.getMainLooper();
            // Unlike handler, this one always targets the main looper, whatever thread builds the
            // graph. Only the reporter chain uses it.
            Handler mainHandler = new Handler(mainLooper);
            Slot reporterSlot = new Slot(mainHandler);
            PlaybackReporter playbackReporter = new PlaybackReporter(reporterSlot);
            TimingListener timingListener = new TimingListener(playbackReporter);
            Context scriptContext = viewContext.getApplicationContext();
            // Built over the shared web view and passed to most bridges below. Many collaborators
            // receive this executor instead of the web view itself.
            ScriptExecutor scriptExecutor = new ScriptExecutor(scriptContext, webView);
            PlaylistStore playlistStore = new PlaylistStore(scriptExecutor, handlerWrapper, 0);
            ScriptCommand scriptCommand = new ScriptCommand(scriptExecutor, 7);
            WebBridge scriptController = new WebBridge(scriptExecutor);
            CastStateSender castStateSender = new CastStateSender(scriptExecutor);

            AdEventDispatcher adDispatcher = new AdEventDispatcher(handler);
            AdEventDispatcher adDispatcherSecondary = new AdEventDispatcher(handler);
            // Every event category gets two dispatchers of the same type on the same handler. The
            // first is reached through componentsSlot.handler and the second through
            // componentsSlot.value.
            AdEventDispatcher[] adDispatchers = {adDispatcher, adDispatcherSecondary};
            AdEventParser adEventParser = new AdEventParser();
            Object handlerCompanion = EventHandler.SKIPPED_EVENTS;
            Handler advertisingHandlerThread = new Handler();
            // Each generic EventHandler gets, in this order: its own new Handler, the shared
            // handler, the web view, a name, the event enum class, a category mapper and the
            // dispatcher pair. Playback, metadata, quality and related use dedicated handler
            // types, which take no name or enum class.
            EventHandler advertisingHandler = new EventHandler<>(advertisingHandlerThread, handler, webView,
                    "AdvertisingEventHandler", AdEventType.class, adEventParser, adDispatchers);

            PlaylistEventDispatcher playlistDispatcher = new PlaylistEventDispatcher(handler);
            PlaylistEventDispatcher playlistDispatcherSecondary = new PlaylistEventDispatcher(handler);
            PlaylistEventDispatcher[] playlistDispatchers = {playlistDispatcher, playlistDispatcherSecondary};
            PlaylistItemMapper playlistItemMapper = NetworkUtils.playlistItemMapper();
            PlaylistEventMapper playlistEventMapper = new PlaylistEventMapper(playlistItemMapper);
            Handler playlistHandlerThread = new Handler();
            EventHandler playlistEventHandler = new EventHandler<>(playlistHandlerThread, handler, webView,
                    "PlaylistEventHandler", PlaylistEventType.class, playlistEventMapper, playlistDispatchers);

            PlayerEventDispatcher playbackDispatcher = new PlayerEventDispatcher(handler, playlistDispatcher, adDispatcher);
            PlayerEventDispatcher playbackDispatcherSecondary = new PlayerEventDispatcher(handler, playlistDispatcher,
                    adDispatcher);
            PlayerEventDispatcher[] playbackDispatchers = {playbackDispatcher, playbackDispatcherSecondary};
            // Handed only to the playback event handler and not kept anywhere else in this method.
            PendingRequests pendingRequests = new PendingRequests();
            PlaybackStateMapper playbackStateMapper = new PlaybackStateMapper();
            Handler playbackHandlerThread = new Handler();
            PlaybackEventHandler playbackEventHandler = new PlaybackEventHandler(playbackHandlerThread, handler,
                    webView, playbackStateMapper, playbackDispatchers, pendingRequests);

            PlaybackEventDispatcher audioDispatcher = new PlaybackEventDispatcher(handler);
            PlaybackEventDispatcher audioDispatcherSecondary = new PlaybackEventDispatcher(handler);
            PlaybackEventDispatcher[] audioDispatchers = {audioDispatcher, audioDispatcherSecondary};
            TrackListParser trackListParser = new TrackListParser();
            Handler audioHandlerThread = new Handler();
            EventHandler audioEventHandler = new EventHandler<>(audioHandlerThread, handler, webView,
                    "AudioEventHandler", AudioTrackEventType.class, trackListParser, audioDispatchers);

            TimelineEventDispatcher bufferDispatcher = new TimelineEventDispatcher(handler);
            TimelineEventDispatcher bufferDispatcherSecondary = new TimelineEventDispatcher(handler);
            TimelineEventDispatcher[] bufferDispatchers = {bufferDispatcher, bufferDispatcherSecondary};
            BufferProgressParser bufferProgressParser = new BufferProgressParser();
            Handler bufferHandlerThread = new Handler();
            EventHandler bufferEventHandler = new EventHandler<>(bufferHandlerThread, handler, webView,
                    "BufferEventHandler", BufferEventType.class, bufferProgressParser, bufferDispatchers);

            AdTrackingDispatcher captionsDispatcher = new AdTrackingDispatcher(handler);
            AdTrackingDispatcher captionsDispatcherSecondary = new AdTrackingDispatcher(handler);
            AdTrackingDispatcher[] captionsDispatchers = {captionsDispatcher, captionsDispatcherSecondary};
            TrackSelectionParser trackSelectionParser = new TrackSelectionParser();
            Handler captionsHandlerThread = new Handler();
            EventHandler captionsEventHandler = new EventHandler<>(captionsHandlerThread, handler, webView,
                    "CaptionsEventHandler", CaptionsEventType.class, trackSelectionParser, captionsDispatchers);

            ProgressEventDispatcher controlsDispatcher = new ProgressEventDispatcher(handler);
            ProgressEventDispatcher controlsDispatcherSecondary = new ProgressEventDispatcher(handler);
            ProgressEventDispatcher[] controlsDispatchers = {controlsDispatcher, controlsDispatcherSecondary};
            ControlsVisibilityMapper controlsVisibilityMapper = new ControlsVisibilityMapper();
            Handler controlsHandlerThread = new Handler();
            EventHandler controlsEventHandler = new EventHandler<>(controlsHandlerThread, handler, webView,
                    "ControlsEventHandler", ControlsEventType.class, controlsVisibilityMapper, controlsDispatchers);

            MetaEventDispatcher metadataDispatcher = new MetaEventDispatcher(handler, playlistDispatcher,
                    adDispatcher);
            MetaEventDispatcher metadataDispatcherSecondary = new MetaEventDispatcher(handler,
                    playlistDispatcher, adDispatcher);
            MetaEventDispatcher[] metadataDispatchers = {metadataDispatcher, metadataDispatcherSecondary};
            MetadataEventMapper metadataEventMapper = new MetadataEventMapper();
            Handler metadataHandlerThread = new Handler();
            MetadataEventHandler metadataEventHandler = new MetadataEventHandler(metadataHandlerThread, handler,
                    webView, metadataEventMapper, metadataDispatchers);

            QualityEventDispatcher qualityDispatcher = new QualityEventDispatcher(handler);
            QualityEventDispatcher qualityDispatcherSecondary = new QualityEventDispatcher(handler);
            QualityEventDispatcher[] qualityDispatchers = {qualityDispatcher, qualityDispatcherSecondary};
            QualityEventMapper qualityEventMapper = new QualityEventMapper();
            Handler qualityHandlerThread = new Handler();
            QualityEventHandler qualityEventHandler = new QualityEventHandler(qualityHandlerThread, handler, webView,
                    qualityEventMapper, qualityDispatchers);

            SessionEventDispatcher relatedDispatcher = new SessionEventDispatcher(handler);
            SessionEventDispatcher relatedDispatcherSecondary = new SessionEventDispatcher(handler);
            SessionEventDispatcher[] relatedDispatchers = {relatedDispatcher, relatedDispatcherSecondary};
            PlaylistItemMapper relatedItemMapper = NetworkUtils.playlistItemMapper();
            RelatedEventMapper relatedEventMapper = new RelatedEventMapper(relatedItemMapper);
            Handler relatedHandlerThread = new Handler();
            RelatedEventHandler relatedEventHandler = new RelatedEventHandler<>(relatedHandlerThread, handler,
                    webView, relatedEventMapper, relatedDispatchers);

            OpenCloseEventDispatcher pipDispatcher = new OpenCloseEventDispatcher(handler);
            OpenCloseEventDispatcher pipDispatcherSecondary = new OpenCloseEventDispatcher(handler);
            OpenCloseEventDispatcher[] pipDispatchers = {pipDispatcher, pipDispatcherSecondary};
            SimpleEventMapper simpleEventMapper = new SimpleEventMapper();
            Handler pipHandlerThread = new Handler();
            EventHandler pipEventHandler = new EventHandler<>(pipHandlerThread, handler, webView, "PipEventHandler",
                    OpenCloseEventType.class, simpleEventMapper, pipDispatchers);

            SeekEventDispatcher seekDispatcher = new SeekEventDispatcher(handler, playlistDispatcher, adDispatcher);
            SeekEventDispatcher seekDispatcherSecondary = new SeekEventDispatcher(handler, playlistDispatcher,
                    adDispatcher);
            SeekEventDispatcher[] seekDispatchers = {seekDispatcher, seekDispatcherSecondary};
            ProgressEventMapper progressEventMapper = new ProgressEventMapper();
            Handler seekHandlerThread = new Handler();
            EventHandler seekEventHandler = new EventHandler<>(seekHandlerThread, handler, webView,
                    "SeekEventHandler", SeekEventType.class, progressEventMapper, seekDispatchers);

            ViewableEventDispatcher viewabilityDispatcher = new ViewableEventDispatcher(handler);
            ViewableEventDispatcher viewabilityDispatcherSecondary = new ViewableEventDispatcher(handler);
            ViewableEventDispatcher[] viewabilityDispatchers = {viewabilityDispatcher,
                    viewabilityDispatcherSecondary};
            ViewableEventMapper viewableEventMapper = new ViewableEventMapper();
            Handler viewabilityHandlerThread = new Handler();
            EventHandler viewabilityEventHandler = new EventHandler<>(viewabilityHandlerThread, handler, webView,
                    "ViewabilityEventHandler", ViewableEventType.class, viewableEventMapper, viewabilityDispatchers);

            VolumeEventDispatcher volumeDispatcher = new VolumeEventDispatcher(handler);
            VolumeEventDispatcher volumeDispatcherSecondary = new VolumeEventDispatcher(handler);
            VolumeEventDispatcher[] volumeDispatchers = {volumeDispatcher, volumeDispatcherSecondary};
            VolumeEventMapper volumeEventMapper = new VolumeEventMapper();
            Handler volumeHandlerThread = new Handler();
            EventHandler volumeEventHandler = new EventHandler<>(volumeHandlerThread, handler, webView,
                    "VolumeEventHandler", VolumeEventType.class, volumeEventMapper, volumeDispatchers);

            SetupEventDispatcher generalDispatcher = new SetupEventDispatcher(handler);
            SetupEventDispatcher generalDispatcherSecondary = new SetupEventDispatcher(handler);
            SetupEventDispatcher[] generalDispatchers = {generalDispatcher, generalDispatcherSecondary};
            SetupEventMapper setupEventMapper = new SetupEventMapper();
            Handler generalHandlerThread = new Handler();
            EventHandler generalEventHandler = new EventHandler<>(generalHandlerThread, handler, webView,
                    "GeneralEventHandler", SetupEventType.class, setupEventMapper, generalDispatchers);

            FullscreenEventDispatcher resizeDispatcher = new FullscreenEventDispatcher(handler);
            FullscreenEventDispatcher resizeDispatcherSecondary = new FullscreenEventDispatcher(handler);
            FullscreenEventDispatcher[] resizeDispatchers = {resizeDispatcher, resizeDispatcherSecondary};
            FullscreenEventMapper fullscreenEventMapper = new FullscreenEventMapper();
            Handler resizeHandlerThread = new Handler();
            EventHandler resizeEventHandler = new EventHandler<>(resizeHandlerThread, handler, webView,
                    "ResizeEventHandler", FullscreenEventType.class, fullscreenEventMapper, resizeDispatchers);

            MetadataEventDispatcher castDispatcher = new MetadataEventDispatcher(handler);
            MetadataEventDispatcher castDispatcherSecondary = new MetadataEventDispatcher(handler);
            MetadataEventDispatcher[] castDispatchers = {castDispatcher, castDispatcherSecondary};
            DeviceStateParser deviceStateParser = new DeviceStateParser();
            Handler castHandlerThread = new Handler();
            EventHandler castEventHandler = new EventHandler<>(castHandlerThread, handler, webView,
                    "CastEventHandler", CastEventType.class, deviceStateParser, castDispatchers);

            ComponentList componentList = new ComponentList(advertisingHandler, playlistEventHandler,
                    playbackEventHandler, audioEventHandler, bufferEventHandler, captionsEventHandler,
                    controlsEventHandler, metadataEventHandler, qualityEventHandler, relatedEventHandler,
                    pipEventHandler, seekEventHandler, viewabilityEventHandler, volumeEventHandler,
                    generalEventHandler, resizeEventHandler, castEventHandler, setupListeners);
            // The field names of ComponentHolder do not follow the categories, so go by declared
            // type. Examples: sessionHandler holds the ad dispatcher, timeHandler playback,
            // stateHandler playlist, captionHandler setup, surfaceHandler fullscreen, loadHandler
            // seek, adHandler viewability, eventHandler volume, volumeHandler controls and
            // layoutHandler cast.
            ComponentHolder componentHolder = new ComponentHolder(adDispatcher, playlistDispatcher,
                    playbackDispatcher, audioDispatcher, bufferDispatcher, captionsDispatcher, controlsDispatcher,
                    metadataDispatcher, qualityDispatcher, relatedDispatcher, pipDispatcher, seekDispatcher,
                    viewabilityDispatcher, volumeDispatcher, generalDispatcher, resizeDispatcher, castDispatcher);
            ComponentHolder componentHolderB = new ComponentHolder(adDispatcherSecondary,
                    playlistDispatcherSecondary, playbackDispatcherSecondary, audioDispatcherSecondary,
                    bufferDispatcherSecondary, captionsDispatcherSecondary, controlsDispatcherSecondary,
                    metadataDispatcherSecondary, qualityDispatcherSecondary, relatedDispatcherSecondary,
                    pipDispatcherSecondary, seekDispatcherSecondary, viewabilityDispatcherSecondary,
                    volumeDispatcherSecondary, generalDispatcherSecondary, resizeDispatcherSecondary,
                    castDispatcherSecondary);
            // items holds the ComponentList of event handlers, handler the primary dispatcher of
            // each category, and value the secondary one. Code below reads these slots by position
            // and casts them, so the three must stay in this order.
            Slot componentsSlot = new Slot(componentList, componentHolder, componentHolderB);

            AdViewHolder adViewHolder = new AdViewHolder(6);
            PlayerRegistry playerState = new PlayerRegistry();
            setupListeners.add(playerState);
            ExoPlayerSettingImpl exoPlayerSettings = new ExoPlayerSettingImpl();
            FriendlyObstructions friendlyObstructions = new FriendlyObstructions();
            ControlsContainerView controlsContainerView = getControlsContainer();
            Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            LifecycleEventDispatcher lifecycleDispatcher = new LifecycleEventDispatcher(lifecycle);
            ServiceHolder serviceHolder = new ServiceHolder();
            lifecycleDispatcher.addObserver(LifecycleEvent.ON_CREATE, serviceHolder);
            lifecycleDispatcher.addObserver(LifecycleEvent.ON_DESTROY, serviceHolder);
            PlaybackEventHandler requestPlaybackHandler = componentList.primary;
            PlaybackEventBuilder commandQueue = new PlaybackEventBuilder(scriptCommand);
            RelatedController playbackRequestExecutor = new RelatedController(viewContext,
                    playbackDispatcher, playlistDispatcher, requestPlaybackHandler, commandQueue);
            CastSettings trackBridge = new CastSettings();
            // A call from any other thread throws IllegalStateException here. No field has been
            // assigned yet, so playerPresenter stays null and the next call starts the whole build
            // again.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("Method must be called from the main thread!");
            }
            // Only the primary playlist and setup dispatchers feed timingListener. Events sent
            // only through the secondary dispatchers do not reach it.
            playlistDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, timingListener);
            generalDispatcher.addListener(SetupEventType.SETUP_ERROR, timingListener);
            // Gets the primary dispatchers of thirteen categories: all except metadata, related,
            // PiP and viewability. It also gets the request read from config. Nearly every later
            // collaborator receives this same tracker.
            PlaybackStateTracker streamBridge = new PlaybackStateTracker(playbackDispatcher, adDispatcher, audioDispatcher,
                    bufferDispatcher, captionsDispatcher, playlistDispatcher, qualityDispatcher, seekDispatcher,
                    volumeDispatcher, controlsDispatcher, resizeDispatcher, generalDispatcher, castDispatcher,
                    mediaRequest);
            FullscreenState fullscreenManager = new FullscreenState(handler);
            ContextRef contextRef = new ContextRef(viewContext);
            utils.ContextHolder statusView = new utils.ContextHolder(viewContext);
            WebViewHost jsBridge = new WebViewHost(scriptExecutor);
            JsEventDispatcher jsEventDispatcher = new JsEventDispatcher(scriptExecutor, jsBridge);
            TextTrackJson castReceiverManager = new TextTrackJson();
            CaptionsBridge captionsBridge = new CaptionsBridge(scriptExecutor, castReceiverManager, 0);
            ScheduleCache scheduleCache = new ScheduleCache(scriptExecutor);
            MediaItemHolder castListenerRegistry = new MediaItemHolder(jsEventDispatcher);
            new VolumeStreamController(viewContext, playbackDispatcher, adDispatcher);
            CallbackHub callbackHub = new CallbackHub(scriptExecutor, 6);
            OrientationBridge orientationBridge = new OrientationBridge(scriptExecutor);
            boolean isFireTv = model.startsWith("AFT");
            // Cast availability is computed a second time here. castComponents is null on "AFT"
            // models or without cast support, and PlayerController and WebPlayerController then receive
            // null.
            if (!chromecast.available) {
                chromecast.available = ModuleLoader.isClassAvailable("com.jwplayer.modules.ChromecastModuleIndicator");
            }
            boolean castAvailable = chromecast.available ? s_2.a(viewContext) : false;
            CastHolder castComponents;
            if (!isFireTv && castAvailable) {
                CastStateSender castSessionSender = new CastStateSender(scriptExecutor);
                CastController castSessionBridge = new CastController(castClient, castController,
                        castSessionSender, handler, lifecycleDispatcher, generalDispatcher, scheduleCache, webView);
                PlaylistItemMapper castItemMapper = NetworkUtils.playlistItemMapper();
                TextTrackJson castReceivers = new TextTrackJson();
                CaptionTrackMapper castMediaAdapter = new CaptionTrackMapper(castReceivers);
                // The cast player gets both the primary seek dispatcher and, from the secondary
                // holder, its seek dispatcher.
                SeekEventDispatcher secondarySeek = ((ComponentHolder) componentsSlot.value).loadHandler;
                CastPlayer castPlayerController = new CastPlayer(castClient, castSessionSender,
                        handler, castItemMapper, castMediaAdapter, seekDispatcher, secondarySeek, adDispatcher,
                        handlerWrapper, playbackDispatcher, captionsBridge, webView, trackBridge);
                // Adding the cast player here means it receives setPlayer with the finished
                // MediaPlayer, just like the other setup listeners.
                setupListeners.add(castPlayerController);
                castComponents = new CastHolder(castPlayerController, castSessionBridge);
            } else {
                castComponents = null;
            }
            PlayerConfigMapper configMapper = NetworkUtils.configMapper();
            PlaybackEventHandler webPlaybackHandler = componentList.primary;
            // A color value of 0 is fully transparent, so this view's black background shows
            // through the web view.
            webView.setBackgroundColor(0);
            // The two debug tasks are queued only for debug builds or builds that are not marked
            // as production. Because they are posted first, they run before every other web view
            // task.
            if (SdkBuildInfo.debugBuild || !SdkBuildInfo.productionBuild) {
                handler.post(new WebDebugEnabler());
                handler.post(new WebViewTask(webView, 4));
            }
            handler.post(new LayerTypeSetter(webView));
            handler.post(new androidx.emoji2.text.n_2(webView, 3));
            handler.post(new androidx.media3.exoplayer.audio.f_2(4, webView, viewContext));
            handler.post(new p1_2(webView, 5));
            handler.post(new WebViewSetupTask(webView, 1));
            handler.post(new androidx.activity.g_2(webView, 6));
            handler.post(new t1_2(webView, 4));
            // Of these setup tasks, only this one gets componentsSlot and the playback event
            // handler along with the web view.
            handler.post(new androidx.media3.exoplayer.drm.i_2(webView, 2, componentsSlot, webPlaybackHandler));
            new LicenseBridge(viewContext, webView, handler, scriptExecutor);
            CueBridge webMessageBridge = new CueBridge(handler, webView);
            NetworkUtils setupStore = new NetworkUtils();
            // Collect the script snippets of all event handlers for the web view.
            ArrayList eventHandlers = componentList.filteredComponents;
            // Scripts are joined in the order of componentList.filteredComponents with no separator.
            // The whole string is handed to the WebViewClient in one piece.
            StringBuilder builder = new StringBuilder();
            for (ScriptProvider eventHandler : (ArrayList<ScriptProvider>) eventHandlers) {
                builder.append(eventHandler.buildScript());
            }
            String handlerScript = builder.toString();
            ArrayList pathHandlers = new ArrayList<>();
            // Exactly one path handler is registered, mapping "/assets/" to the app's assets. The
            // loop below wraps each path and handler pair in a PathMatcher, with "intercept.jw" as
            // the first argument.
            AssetLoader.AssetsPathHandler assetsPathHandler = new AssetLoader.AssetsPathHandler(viewContext);
            pathHandlers.add(new Pair("/assets/", assetsPathHandler));
            ArrayList pathMatchers = new ArrayList<>();
            for (Pair pair : (ArrayList<Pair>) pathHandlers) {
                String path = (String) pair.first;
                AssetLoader.PathHandler pathHandler = (AssetLoader.PathHandler) pair.second;
                pathMatchers.add(new AssetLoader.PathMatcher("intercept.jw", path, pathHandler));
            }
            AssetLoader assetLoader = new AssetLoader(pathMatchers);
            PlayerWebViewClient webViewClient = new PlayerWebViewClient(viewContext, assetLoader, timingListener,
                    handlerScript);
            handler.post(new androidx.media3.exoplayer.drm.j_2(8, webView, webViewClient));
            // captionHandler holds the primary setup dispatcher. The error observer built from it
            // is shared by every player controller and by WebAdBridge.
            SetupEventDispatcher errorDispatcher = ((ComponentHolder) componentsSlot.handler).captionHandler;
            PlayerLifecycleObserver errorObserver = new PlayerLifecycleObserver(errorDispatcher);
            // Pool size is fixed at three. Instances get indexes 0, 1 and 2 through JsPlayerBridge
            // and are added to the pool in that order.
            ArrayList players = new ArrayList<>(3);
            for (int i = 0; i < 3; i++) {
                app.playback.hls.PlayerController playerInstance = PlayerFactory.createPlayerController(lifecycleDispatcher, handler, viewContext,
                        this, exoPlayerSettings, componentsSlot, streamBridge, playerState, timingListener,
                        adViewHolder, isFireTv, setupListeners, castListenerRegistry, errorObserver, handlerWrapper,
                        captionsBridge, contextHolder);
                // Each instance is registered with the web view under its loop index, so the web
                // side refers to controllers as 0, 1 and 2 in pool order.
                new JsPlayerBridge(handler, playerInstance, i, webView);
                players.add(playerInstance);
            }
            ProviderManager playerPool = new ProviderManager(players, handler, webView);
            PlayerFactory.createPlayerController(lifecycleDispatcher, handler, viewContext, this, exoPlayerSettings, componentsSlot,
                    streamBridge, playerState, timingListener, adViewHolder, isFireTv, setupListeners,
                    castListenerRegistry, errorObserver, handlerWrapper, captionsBridge, contextHolder);
            String analyticsVersion = "4.19.0+" + SdkBuildInfo.buildId;
            Context analyticsContext = viewContext.getApplicationContext();
            ComponentHolder analyticsDispatchers = (ComponentHolder) componentsSlot.handler;
            AdEventDispatcher analyticsAds = analyticsDispatchers.sessionHandler;
            VolumeEventDispatcher analyticsVolume = analyticsDispatchers.eventHandler;
            FullscreenEventDispatcher analyticsResize = analyticsDispatchers.surfaceHandler;
            SetupEventDispatcher analyticsGeneral = analyticsDispatchers.captionHandler;
            LifecycleTracker lifecycleTracker = new LifecycleTracker(viewContext, lifecycleDispatcher);
            ResourceProvider analyticsCache = new ResourceProvider();
            // Receives this view, four primary dispatchers (ad, volume, fullscreen, setup) and
            // friendlyObstructions. ImaJsBridge later receives the same friendlyObstructions
            // object.
            new OmidAdSession(this, analyticsVersion, analyticsContext, analyticsAds, analyticsVolume,
                    analyticsResize, analyticsGeneral, lifecycleTracker, lifecycleDispatcher, analyticsCache,
                    friendlyObstructions);
            PackageManager packageManager = viewContext.getPackageManager();
            int codecIndex = 0;
            ApplicationInfo applicationInfo;
            // If the package lookup fails, the stack trace is printed and the application label
            // falls back to "Unknown".
            try {
                String packageName = viewContext.getPackageName();
                applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                applicationInfo = null;
            }
            String appName = applicationInfo != null ? packageManager.getApplicationLabel(applicationInfo).toString()
                    : "Unknown";
            String packageName = viewContext.getPackageName();
            String sdkVersion = "4.19.0+" + SdkBuildInfo.buildId;
            String deviceModel = Build.MODEL;
            // Traced: a model starting "AFT" gives 6. A "KF" model ending "WI" or "WA" gives 8,
            // and other "KF" models give 1. Of models not starting "KF", only the exact name
            // "Kindle Fire" gives 8 and all others give 1. Examples: "AFTMM" gives 6, "KFTBWI"
            // gives 8 and "Pixel 7" gives 1.
            int deviceType = deviceModel.startsWith("AFT") ? 6
                    : ((deviceModel.startsWith("KF") ? !deviceModel.endsWith("WI") && !deviceModel.endsWith("WA")
                    : !deviceModel.equals("Kindle Fire") && !deviceModel.equals("KFOT")
                    && !deviceModel.equals("KFTT")) ? 0 : 1) != 0 ? 8 : 1;
            // The literal names are the string values of Context.CAPTIONING_SERVICE and
            // Context.ACCESSIBILITY_SERVICE. Each flag is read once here and goes into
            // AnalyticsValues unchanged.
            boolean captionsEnabled = ((CaptioningManager) viewContext.getSystemService("captioning")).isEnabled();
            boolean touchExplorationEnabled = ((AccessibilityManager) viewContext.getSystemService("accessibility"))
                    .isTouchExplorationEnabled();
            // MediaCodecList(1) is MediaCodecList.ALL_CODECS. The loop appends each codec name and
            // adds a comma after every name except the last. Names a, b and c give "a,b,c", one
            // codec gives just its name, and an empty list leaves the string empty.
            MediaCodecInfo[] codecInfos = new MediaCodecList(1).getCodecInfos();
            String codecNames = "";
            for (; codecIndex < codecInfos.length; codecIndex++) {
                MediaCodecInfo codecInfo = codecInfos[codecIndex];
                codecNames = codecIndex != codecInfos.length - 1
                        ? android.support.v4.media.b_2.c(codecNames).append(codecInfo.getName()).append(",")
                        .toString()
                        : android.support.v4.media.b_2.c(codecNames).append(codecInfo.getName()).toString();
            }
            AnalyticsValues environmentInfo = new AnalyticsValues(appName, packageName, sdkVersion, deviceModel,
                    captionsEnabled, touchExplorationEnabled, codecNames, deviceType);
            // castComponents is null on "AFT" models or when cast is unavailable, so this
            // controller must work without cast parts.
            PlayerController playerController = new PlayerController(scriptExecutor, streamBridge, castComponents,
                    playbackRequestExecutor);
            ComponentHolder managerDispatchers = (ComponentHolder) componentsSlot.handler;
            PlayerEventDispatcher managerPlayback = managerDispatchers.timeHandler;
            PlaylistEventDispatcher managerPlaylist = managerDispatchers.stateHandler;
            SetupEventDispatcher managerGeneral = managerDispatchers.captionHandler;
            MetadataEventDispatcher managerCast = managerDispatchers.layoutHandler;
            FullscreenEventDispatcher managerResize = managerDispatchers.surfaceHandler;
            FullscreenEventDispatcher managerResizeSecondary = ((ComponentHolder) componentsSlot.value).surfaceHandler;
            WebPlayerController playerManager = new WebPlayerController(viewContext, lifecycleDispatcher, handler, webView, this,
                    mediaRequest, managerPlayback, managerPlaylist, managerGeneral, managerCast, managerResize,
                    managerResizeSecondary, streamBridge, fullscreenManager, environmentInfo, orientationBridge,
                    timingListener, contextRef, statusView, scriptExecutor, jsEventDispatcher, configMapper,
                    webMessageBridge, controlsContainerView, playbackRequestExecutor, castComponents, playerPool,
                    playerController);
            DetachablePlayerContainer viewSizeHandler = new DetachablePlayerContainer(viewContext, this, handler, streamBridge);
            Object viewControllerCompanion = ExoPlaybackController.cookieManager;
            ComponentHolder renderDispatchers = (ComponentHolder) componentsSlot.handler;
            AdEventDispatcher renderAds = renderDispatchers.sessionHandler;
            ProgressEventDispatcher renderControls = renderDispatchers.volumeHandler;
            FullscreenEventDispatcher renderResize = renderDispatchers.surfaceHandler;
            PlaybackReporter reporter = timingListener.reporter;
            // The renderer side gets only three primary dispatchers (ad, controls, fullscreen),
            // plus the detachable container built over this view. The IMA bridge below also
            // receives this controller.
            ExoPlaybackController playerViewController = new ExoPlaybackController(viewContext, lifecycleDispatcher,
                    this, handler, streamBridge, exoPlayerSettings, renderAds, renderControls, renderResize,
                    viewSizeHandler, reporter, contextHolder);
            // Uses the same module check as Chromecast, cached in ModuleKind.IMA. When the IMA
            // indicator class is missing, no ad bridge is created and adViewContainer stays
            // unused.
            ModuleKind ima = ModuleKind.IMA;
            if (!ima.available) {
                ima.available = ModuleLoader.isClassAvailable("com.jwplayer.modules.ImaModuleIndicator");
            }
            if (ima.available) {
                views.AdViewHolder imaViewHolder = new views.AdViewHolder(playerPool);
                AdScheduleParser adScheduleParser = new AdScheduleParser();
                VastAdJson adConfigMapper = new VastAdJson();
                int sdkInt = Build.VERSION.SDK_INT;
                // Receives the ad container and the running API level from Build.VERSION.SDK_INT.
                WebViewTracker imaAdViewContainer = new WebViewTracker(adViewContainer, sdkInt);
                ComponentHolder imaDispatchers = (ComponentHolder) componentsSlot.handler;
                ViewableEventDispatcher imaViewability = imaDispatchers.adHandler;
                AdEventDispatcher imaAds = imaDispatchers.sessionHandler;
                ImaSdkFactory imaSdkFactory = ImaSdkFactory.getInstance();
                // Neither bridge is stored in a local variable or field. Whatever keeps them alive
                // must come from the references their constructors pass to the collaborators they
                // are given.
                new WebAdBridge(viewContext, lifecycleDispatcher, webView, handler, scriptExecutor,
                        adViewContainer, imaViewHolder, imaAdViewContainer, playerViewController, playerManager,
                        streamBridge, imaViewability, imaAds, adScheduleParser, adConfigMapper, imaSdkFactory,
                        errorObserver, callbackHub);
                ImaSourceJson adBreakMapper = new ImaSourceJson();
                ComponentHolder bridgeDispatchers = (ComponentHolder) componentsSlot.handler;
                PlayerEventDispatcher bridgePlayback = bridgeDispatchers.timeHandler;
                PlaylistEventDispatcher bridgePlaylist = bridgeDispatchers.stateHandler;
                SeekEventDispatcher bridgeSeek = bridgeDispatchers.loadHandler;
                SetupEventDispatcher bridgeGeneral = bridgeDispatchers.captionHandler;
                new ImaJsBridge(adViewContainer, webView, handler, viewContext, lifecycleDispatcher,
                        playerManager, playerController, scriptExecutor, bridgePlayback, bridgePlaylist, bridgeSeek,
                        friendlyObstructions, playerPool, adBreakMapper, bridgeGeneral, callbackHub, lifecycleOwner);
            }
            ComponentHolder moduleDispatchers = (ComponentHolder) componentsSlot.handler;
            AdEventDispatcher moduleAds = moduleDispatchers.sessionHandler;
            SetupEventDispatcher moduleGeneral = moduleDispatchers.captionHandler;
            new ModuleBinder(webView, playerManager, playerController, moduleAds, moduleGeneral);
            NetworkUtils setupOptions = new NetworkUtils();
            AdScheduleParser setupScheduleParser = new AdScheduleParser();
            WebPlayerContext setupController = new WebPlayerContext(viewContext, webView, setupStore, environmentInfo,
                    setupOptions, setupScheduleParser);
            utils.ContextHolder secondaryStatusView = new utils.ContextHolder(viewContext);
            SettingsLoader settingsLoader = new SettingsLoader(scriptExecutor);
            androidx.appcompat.widget.m_2 streamHelper = new androidx.appcompat.widget.m_2(scriptExecutor,
                    streamBridge);
            // The cast holder is taken back from playerManager rather than the local
            // castComponents, so PlayerPoolBridge sees whatever that controller holds.
            CastHolder managerCastComponents = playerManager.castHolder;
            PlayerPoolBridge playerPoolBridge = new PlayerPoolBridge(playerPool, managerCastComponents);
            PlaylistItemMapper watcherItemMapper = NetworkUtils.playlistItemMapper();
            BridgeTarget bridgeState = jsEventDispatcher.jsTarget;
            new JsBridge(handler, webView, bridgeState, watcherItemMapper);
            ViewabilityBridge viewabilityBridge = new ViewabilityBridge(scriptExecutor);
            ComponentHolder trackerDispatchers = (ComponentHolder) componentsSlot.handler;
            SetupEventDispatcher trackerGeneral = trackerDispatchers.captionHandler;
            AdEventDispatcher trackerAds = trackerDispatchers.sessionHandler;
            ViewabilityTracker viewabilityTracker = new ViewabilityTracker(lifecycleDispatcher, this,
                    viewabilityBridge, trackerGeneral, trackerAds);
            ComponentHolder stateDispatchers = (ComponentHolder) componentsSlot.handler;
            SeekEventDispatcher stateSeek = stateDispatchers.loadHandler;
            PlayerEventDispatcher statePlayback = stateDispatchers.timeHandler;
            PlaylistEventDispatcher statePlaylist = stateDispatchers.stateHandler;
            // Tracks seek, playback and playlist events against the player pool. It is added to
            // setupListeners so it also receives setPlayer.
            CuePointScheduler playerStateTracker = new CuePointScheduler(stateSeek, statePlayback, statePlaylist,
                    playerPool);
            setupListeners.add(playerStateTracker);
            AccessibilityManager accessibilityManager = (AccessibilityManager) viewContext
                    .getSystemService("accessibility");
            ComponentHolder accessibilityDispatchers = (ComponentHolder) componentsSlot.handler;
            PlayerEventDispatcher accessibilityPlayback = accessibilityDispatchers.timeHandler;
            PlaylistEventDispatcher accessibilityPlaylist = accessibilityDispatchers.stateHandler;
            AdEventDispatcher accessibilityAds = accessibilityDispatchers.sessionHandler;
            MetadataEventDispatcher accessibilityCast = accessibilityDispatchers.layoutHandler;
            // Gets the system AccessibilityManager along with four primary dispatchers (playback,
            // playlist, ad, cast), and is passed to ControlsBuilder.
            AutoHideController accessibilityController = new AutoHideController(lifecycleDispatcher,
                    handler, accessibilityPlayback, accessibilityPlaylist, accessibilityAds, accessibilityCast,
                    accessibilityManager);
            // The tracker reports to both the primary and the secondary viewability dispatcher.
            // These two adds are the only places its listener list is filled in this method.
            ViewableEventDispatcher primaryViewability = ((ComponentHolder) componentsSlot.handler).adHandler;
            viewabilityTracker.viewableListeners.add(primaryViewability);
            ViewableEventDispatcher secondaryViewability = ((ComponentHolder) componentsSlot.value).adHandler;
            viewabilityTracker.viewableListeners.add(secondaryViewability);
            ComponentHolder errorDispatchers = (ComponentHolder) componentsSlot.handler;
            SetupEventDispatcher errorGeneral = errorDispatchers.captionHandler;
            PlayerEventDispatcher errorPlayback = errorDispatchers.timeHandler;
            PlaylistEventDispatcher errorPlaylist = errorDispatchers.stateHandler;
            AdEventDispatcher errorAds = errorDispatchers.sessionHandler;
            CastManager errorStateTracker = new CastManager(errorGeneral, errorPlayback, errorPlaylist,
                    errorAds);
            PlaylistEventDispatcher helperPlaylist = ((ComponentHolder) componentsSlot.handler).stateHandler;
            CaptionTrack playlistHelper = new CaptionTrack(viewContext, helperPlaylist);
            // The RequestQueue comes from the static ServiceHolder accessor with the view's
            // context. CueTrackManager uses it together with a WebVTT parser and three primary
            // dispatchers.
            RequestQueue mediaComponent = ServiceHolder.getService(viewContext);
            ComponentHolder sessionDispatchers = (ComponentHolder) componentsSlot.handler;
            PlaylistEventDispatcher sessionPlaylist = sessionDispatchers.stateHandler;
            SeekEventDispatcher sessionSeek = sessionDispatchers.loadHandler;
            SetupEventDispatcher sessionGeneral = sessionDispatchers.captionHandler;
            WebvttParser sessionCache = new WebvttParser();
            UrlResolver serviceOptions = new UrlResolver();
            SourceLoader serviceHelper = new SourceLoader(viewContext);
            CueTrackManager mediaServiceController = new CueTrackManager(mediaComponent,
                    sessionPlaylist, sessionSeek, sessionGeneral, sessionCache, serviceOptions, serviceHelper);
            ResourceProvider resourceCache = new ResourceProvider(scriptExecutor);
            ComponentHolder starterDispatchers = (ComponentHolder) componentsSlot.handler;
            AdEventDispatcher starterAds = starterDispatchers.sessionHandler;
            PlaylistEventDispatcher starterPlaylist = starterDispatchers.stateHandler;
            SetupEventDispatcher starterGeneral = starterDispatchers.captionHandler;
            AdStateTracker playbackStarter = new AdStateTracker(viewContext, playerController, resourceCache,
                    starterAds, starterPlaylist, starterGeneral, streamBridge, playerManager);
            ComponentHolder uiDispatchers = (ComponentHolder) componentsSlot.handler;
            // With no cast client this falls back to noDeviceHandle, which is always null here.
            // ControlsBuilder must therefore accept a null session manager.
            SessionManager castDeviceHandle = castClient != null ? castClient.getSessionManager() : noDeviceHandle;
            // Unlike most collaborators, ControlsBuilder gets the whole primary ComponentHolder
            // plus setupListeners. Both setupListeners and the player pool bridge are shared with
            // other objects built above.
            ControlsBuilder viewModels = new ControlsBuilder(secondaryStatusView, errorStateTracker,
                    uiDispatchers, playerManager, playerController, handler, accessibilityController, setupListeners,
                    playlistHelper, castController, castDeviceHandle, handlerWrapper, mediaServiceController,
                    playlistStore, settingsLoader, streamHelper, scriptController, playerPoolBridge,
                    playbackRequestExecutor, resourceCache, playbackStarter, trackBridge);
            ControlsBinding controlsBinder = new ControlsBinding(controlsContainerView, handler, viewModels,
                    lifecycleOwner);
            new Rational(42, 100);
            new Rational(23, 10);
            PlaybackEventHandler pipPlaybackHandler = ((ComponentList) componentsSlot.items).primary;
            PlayerEventDispatcher pipPlayback = ((ComponentHolder) componentsSlot.value).timeHandler;
            AdEventDispatcher pipAds = ((ComponentHolder) componentsSlot.handler).sessionHandler;
            PipController pipController;
            // The chained assignment stores the PiP controller in playerManager and keeps it
            // locally for MediaPlayer. PiP reads the playback dispatcher from the secondary holder
            // and the ad dispatcher from the primary one.
            playerManager.pipController = pipController = new PipController(playerController, viewModels,
                    streamBridge, pipPlaybackHandler, pipPlayback, pipAds, castStateSender, this, lifecycleDispatcher);
            PlayerPoolHolder playerPoolHolder = new PlayerPoolHolder(playerPool);
            PlaybackEventHandler playerPlaybackHandler = ((ComponentList) componentsSlot.items).primary;
            ViewableEventDispatcher playerViewability = ((ComponentHolder) componentsSlot.handler).adHandler;
            ComponentHolder secondary = (ComponentHolder) componentsSlot.value;
            PlayerEventDispatcher secondaryPlayback = secondary.timeHandler;
            AdEventDispatcher secondaryAds = secondary.sessionHandler;
            PlaybackEventDispatcher secondaryAudio = secondary.bufferHandler;
            TimelineEventDispatcher secondaryBuffer = secondary.seekHandler;
            AdTrackingDispatcher secondaryCaptions = secondary.rateHandler;
            ProgressEventDispatcher secondaryControls = secondary.volumeHandler;
            MetaEventDispatcher secondaryMetadata = secondary.errorHandler;
            PlaylistEventDispatcher secondaryPlaylist = secondary.stateHandler;
            QualityEventDispatcher secondaryQuality = secondary.qualityHandler;
            SessionEventDispatcher secondaryRelated = secondary.trackHandler;
            OpenCloseEventDispatcher secondaryPip = secondary.playlistHandler;
            SeekEventDispatcher secondarySeek = secondary.loadHandler;
            ViewableEventDispatcher secondaryViewabilityDispatcher = secondary.adHandler;
            VolumeEventDispatcher secondaryVolume = secondary.eventHandler;
            SetupEventDispatcher secondaryGeneral = secondary.captionHandler;
            FullscreenEventDispatcher secondaryResize = secondary.surfaceHandler;
            MetadataEventDispatcher secondaryCast = secondary.layoutHandler;
            // MediaPlayer gets all seventeen secondary dispatchers, the primary viewability
            // dispatcher and the playback event handler. Listeners attached through the player
            // therefore sit on the secondary chain, apart from the shared viewability and handler.
            player = new MediaPlayer(lifecycleDispatcher, handler, playerManager, setupController, streamBridge,
                    playerStateTracker, adViewHolder, playerState, timingListener, viewabilityTracker,
                    playerPlaybackHandler, playerViewability, secondaryPlayback, secondaryAds, secondaryAudio,
                    secondaryBuffer, secondaryCaptions, secondaryControls, secondaryMetadata, secondaryPlaylist,
                    secondaryQuality, secondaryRelated, secondaryPip, secondarySeek, secondaryViewabilityDispatcher,
                    secondaryVolume, secondaryGeneral, secondaryResize, secondaryCast, viewModels, controlsBinder,
                    pipController, playerPoolHolder, playlistStore, playerController);
            // Added after MediaPlayer exists but before notification, so it is the last entry this
            // method itself adds.
            setupListeners.add(adTagStore);
            // Listeners are notified right away on the main thread; otherwise setup is posted there.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                getLayoutParams();
                if (fullscreenManager.listener == null) {
                    // Tests the view's own context, not the Activity found by the unwrapping loop.
                    // A view whose context is a wrapper around an Activity therefore takes the
                    // warning branch and gets no default fullscreen handler.
                    if (viewContext instanceof Activity) {
                        Activity hostActivity = (Activity) viewContext;
                        LayoutHelper layoutHelper = new LayoutHelper();
                        NetworkUtils firstStore = new NetworkUtils();
                        NetworkUtils networkUtils = new NetworkUtils();
                        NetworkUtils secondStore = new NetworkUtils();
                        RequestBuilder requestBuilder = new RequestBuilder(layoutHelper, firstStore, networkUtils,
                                secondStore);
                        Context currentContext = getContext();
                        FullscreenDialog systemUiHelper = new FullscreenDialog(hostActivity, currentContext);
                        // The default fullscreen listener is built from the host Activity, the
                        // shared handler, the lifecycle, this view and a FullscreenDialog.
                        fullscreenManager.listener = requestBuilder.build(hostActivity, handler,
                                lifecycleOwner.getLifecycle(), this, systemUiHelper);
                    } else {
                        Log.w("JWPlayer",
                                "Can't create a default fullscreen handler, fullscreen disabled.  To re-enable provide a fullscreen handler via JWPlayerView.SetFullScreenHandler() ");
                    }
                }
                // Listeners are notified in insertion order: playerState, the cast player if any,
                // the cue scheduler, entries added by other collaborators, then adTagStore. Null
                // entries are skipped.
                for (AdContext.Listener listener : (ArrayList<AdContext.Listener>) setupListeners) {
                    if (listener != null) {
                        listener.setPlayer(player);
                    }
                }
            } else {
                handler.post(new FullscreenSetupTask(fullscreenManager, this, viewContext, handler, lifecycleOwner,
                        setupListeners, player));
            }
            // Assigned only after the setup listeners have run. A listener that calls getPlayer()
            // from setPlayer still finds playerPresenter null and starts a second full
            // build. Keep this assignment after the notification loop only if that re-entry cannot
            // happen.
            playerPresenter = player;
        }
        // On cached calls this returns playerPresenter unchanged, so config, layout and cast
        // changes made after the first build do not reach the graph.
        return player;
    }
}
