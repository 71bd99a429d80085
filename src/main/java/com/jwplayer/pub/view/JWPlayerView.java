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
import analytics.PlaybackAnalytics;

import core.AdContext;

import assets.AssetLoader;

import bridge.BridgeState;
import bridge.BridgeStateWatcher;
import player.bridge.JsBridge;
import player.bridge.JsEventDispatcher;
import bridge.PlayerManager;
import player.bridge.ScriptExecutor;
import bridge.StreamBridge;
import bridge.TrackBridge;
import player.bridge.VolumeStreamController;

import build.PlayerStateTracker;
import build.SdkBuildInfo;

import builders.RequestBuilder;

import cache.ResourceCache;

import app.dalvidex.CallbackHub;

import cast.CaptionsBridge;

import cast.CastClient;
import cast.CastDeviceHandle;

import castsession.CastMediaAdapter;
import castsession.CastPlayerController;
import castsession.CastSessionBridge;
import app.cast.bridge.CastStateSender;
import castsession.WebViewSetupTask;

import com.welbefen.iitsafalta.R;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.ui.views.ControlsContainerView;
import com.longtailvideo.jwplayer.player.ExoPlayerSettingImpl;

import commands.ScriptCommand;

import config.MediaRequest;

import control.PlaybackStarter;
import control.PlayerController;
import control.SetupController;

import core.ContextHolder;

import app.event.dispatch.AdEventDispatcher;
import dispatchers.AudioEventDispatcher;
import dispatchers.BufferEventDispatcher;
import dispatchers.CaptionsEventDispatcher;
import dispatchers.CastEventDispatcher;
import dispatchers.ControlsEventDispatcher;
import dispatchers.GeneralEventDispatcher;
import dispatchers.HandlerWrapper;
import app.event.dispatch.MetadataEventDispatcher;
import dispatchers.PipEventDispatcher;
import dispatchers.PlaybackDispatcher;
import dispatchers.PlaylistEventDispatcher;
import dispatchers.QualityEventDispatcher;
import dispatchers.RelatedEventDispatcher;
import dispatchers.ResizeEventDispatcher;
import dispatchers.SeekEventDispatcher;
import dispatchers.ViewabilityEventDispatcher;
import dispatchers.VolumeEventDispatcher;

import errors.ErrorStateTracker;

import events.AdvertisingEvent;
import events.AudioEvent;
import app.events2.BufferEvent;
import events.CaptionsEvent;
import app.events2.CastEvent;
import events.ControlsEvent;
import events.GeneralEvent;
import events.PipEvent;
import events.PlaylistEvent;
import events.ResizeEvent;
import app.events2.SeekEvent;
import events.ViewabilityEvent;
import events.VolumeEvent;

import factories.MapperFactory;

import fullscreen.FullscreenManager;

import handlers.BaseEventHandler;
import app.events.EventHandler;
import app.events.MetadataEventHandler;
import app.events.PlaybackEventHandler;
import app.events.QualityEventHandler;
import app.events.RelatedEventHandler;

import ima.AdViewContainer;
import ima.ImaAdsController;

import imabridge.ImaPlaybackBridge;

import instances.MediaPlayerInstance;
import instances.PlayerBinding;
import instances.PlayerErrorObserver;

import java.util.ArrayList;

import layout.LayoutHelper;

import listeners.CastListenerRegistry;

import mappers.AdBreakMapper;
import mappers.AdConfigMapper;
import mappers.CastReceiverManager;
import mappers.ConfigMapper;
import mappers.PlaylistItemMapper;

import media.MediaComponent;

import metrics.EnvironmentInfo;
import app.metrics.OrientationBridge;
import app.metrics.PlaybackReporter;
import app.metrics.Slot;
import app.metrics.TimingListener;

import modules.ModuleBinder;
import modules.ModuleKind;
import modules.ModuleLoader;

import net.NetworkUtils;
import net.SettingsLoader;

import options.ServiceOptions;

import pairs.CastComponents;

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
import parsers.RelatedEventMapper;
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

import playlist.PlaylistHelper;

import pool.PlayerPool;

import poolbridge.PlayerPoolBridge;

import ref.ContextRef;

import render.PlayerViewController;
import app.playback.ViewabilityTracker;

import requests.CommandQueue;
import requests.PlaybackRequestExecutor;

import routing.CastController;

import schedule.AdScheduleParser;
import schedule.ScheduleCache;

import scripting.ScriptController;

import service.ServiceHelper;

import session.MediaServiceController;

import setup.DeferredSetupTask;
import app.playerhost.LayerTypeSetter;
import app.playerhost.PlayerFactory;
import app.playerhost.ServiceHolder;
import app.playerhost.WebDebugEnabler;

import sizing.ViewSizeHandler;

import state.PlayerPoolHolder;
import state.PlayerState;

import status.PlayerStatusView;

import store.ItemStore;
import store.PlaylistStore;

import systemui.SystemUiHelper;

import tags.AdTagStore;

import tasks.WebViewTask;

import ui.AccessibilityController;
import ui.ControlsBinder;
import ui.ViewModelRegistry;

import util.Pair;

import viewability.ViewabilityBridge;

import app.webview.DisposableWebView;
import app.webview.PlayerWebViewClient;

import webbridge.ScriptInjector;
import webbridge.WebMessageBridge;

public class JWPlayerView extends FrameLayout {

    /**
     * Null until the first getPlayer() call. A non-null value makes getPlayer() return it without
     * building anything.
     */
    public MediaPlayer playerPresenter;
    /**
     * Defaults to an empty builder result. getPlayer() reads it only on the first build.
     */
    public MediaRequest config;
    public ControlsContainerView controlsContainer;

    public static final int DEFAULT_STATE = 0;

    /**
     * Inflates the player layout into this view, so jw_controls_container and jw_ads_ui_container
     * can be found afterwards.
     */
    public JWPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.jwplayerview, this);
        config = new MediaRequest.MediaRequestBuilder().build();
        controlsContainer = findViewById(R.id.jw_controls_container);
        // The black background is visible wherever the player surfaces leave gaps.
        setBackgroundColor(Color.BLACK);
    }

    /**
     * Gets the controls container for this JWPlayerView.
     *
     * @return ControlsContainerView
     */
    public ControlsContainerView getControlsContainer() {
        // Set once in the constructor; null if the layout has no jw_controls_container.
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
        // Reset to null on every pass and never assigned anything else. It only serves as the
        // fallback device handle when castClient is null.
        CastDeviceHandle noDeviceHandle;
        Activity activity;
        while (true) {
            // Activity is itself a ContextWrapper, so the Activity test must come after the
            // wrapper test and before unwrapping. A non-wrapper context ends the walk with
            // activity null.
            boolean isWrapper = context instanceof ContextWrapper;
            noDeviceHandle = null;
            if (!isWrapper) {
                activity = null;
                break;
            }
            if (context instanceof Activity) {
                activity = (Activity) context;
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        // Precondition: walking the ContextWrapper chain must reach an Activity that implements
        // LifecycleOwner. If it reaches a non-Activity, the cast throws ClassCastException. If it
        // reaches a non-wrapper first, activity is null and lifecycleOwner.getLifecycle() below
        // throws NullPointerException.
        LifecycleOwner lifecycleOwner = (LifecycleOwner) activity;
        // Created on every call, even when a cached player is returned, but only used while
        // building.
        Context applicationContext = getContext().getApplicationContext();
        ContextHolder contextHolder = new ContextHolder(applicationContext);
        MediaPlayer player = playerPresenter;
        // The player is built once; later calls return the cached instance.
        if (player == null) {
            Context viewContext = getContext();
            ViewGroup adViewContainer = (ViewGroup) findViewById(R.id.jw_ads_ui_container);
            Context webViewContext = viewContext.getApplicationContext();
            // The web view is created on the application context, not on the view's own context.
            DisposableWebView webView = new DisposableWebView(webViewContext);
            // The current config reference is captured here and passed on. Replacing the config
            // field later does not affect objects that already hold this one.
            MediaRequest mediaRequest = config;
            AdTagStore adTagStore = new AdTagStore();
            ModuleKind chromecast = ModuleKind.CHROMECAST;
            // The probe result is cached on the shared enum constant. Once the indicator class is
            // found, it is never probed again. A miss is probed again on every build.
            if (!chromecast.available) {
                chromecast.available = ModuleLoader.isClassAvailable("com.jwplayer.modules.ChromecastModuleIndicator");
            }
            boolean castSupported = chromecast.available ? s_2.a(viewContext) : false;
            String model = Build.MODEL;
            CastClient castClient;
            CastController castController;
            // Cast is never enabled on models starting with "AFT", even when the Chromecast module
            // is present. In that case castClient and castController stay null.
            if (!model.startsWith("AFT") && castSupported) {
                castClient = CastClient.getInstance(viewContext.getApplicationContext());
                castController = CastController.getInstance(viewContext.getApplicationContext());
            } else {
                castClient = null;
                castController = null;
            }
            // The no-argument Handler binds to the current thread's Looper and throws on a thread
            // without one, which happens before the main-thread check further down. After that
            // check passes, this is the main looper, so everything posted to it runs after
            // getPlayer() has returned.
            Handler handler = new Handler();
            ArrayList setupListeners = new ArrayList<>();
            HandlerWrapper handlerWrapper = new HandlerWrapper(handler);
            Looper mainLooper = viewContext.getMainLooper();
            Handler mainHandler = new Handler(mainLooper);
            Slot reporterSlot = new Slot(mainHandler);
            PlaybackReporter playbackReporter = new PlaybackReporter(reporterSlot);
            TimingListener timingListener = new TimingListener(playbackReporter);
            Context scriptContext = viewContext.getApplicationContext();
            ScriptExecutor scriptExecutor = new ScriptExecutor(scriptContext, webView);
            PlaylistStore playlistStore = new PlaylistStore(scriptExecutor, handlerWrapper, 0);
            ScriptCommand scriptCommand = new ScriptCommand(scriptExecutor, 7);
            ScriptController scriptController = new ScriptController(scriptExecutor);
            CastStateSender castStateSender = new CastStateSender(scriptExecutor);

            AdEventDispatcher adDispatcher = new AdEventDispatcher(handler);
            AdEventDispatcher adDispatcherSecondary = new AdEventDispatcher(handler);
            // Every event category gets two dispatchers of the same type on the same handler. The
            // first is reached through componentsSlot.second and the second through
            // componentsSlot.third.
            AdEventDispatcher[] adDispatchers = {adDispatcher, adDispatcherSecondary};
            AdEventParser adEventParser = new AdEventParser();
            Object handlerCompanion = EventHandler.Companion;
            // Each per-category "thread" Handler is also created without a Looper. So it shares
            // the calling thread's looper with handler; no separate thread is started here.
            Handler advertisingHandlerThread = new Handler();
            EventHandler advertisingHandler = new EventHandler<>(advertisingHandlerThread, handler, webView,
                    "AdvertisingEventHandler", AdvertisingEvent.class, adEventParser, adDispatchers);

            PlaylistEventDispatcher playlistDispatcher = new PlaylistEventDispatcher(handler);
            PlaylistEventDispatcher playlistDispatcherSecondary = new PlaylistEventDispatcher(handler);
            PlaylistEventDispatcher[] playlistDispatchers = {playlistDispatcher, playlistDispatcherSecondary};
            PlaylistItemMapper playlistItemMapper = NetworkUtils.playlistItemMapper();
            PlaylistEventMapper playlistEventMapper = new PlaylistEventMapper(playlistItemMapper);
            Handler playlistHandlerThread = new Handler();
            EventHandler playlistEventHandler = new EventHandler<>(playlistHandlerThread, handler, webView,
                    "PlaylistEventHandler", PlaylistEvent.class, playlistEventMapper, playlistDispatchers);

            // Both the primary and the secondary playback dispatcher get the primary playlist and
            // ad dispatchers, never the secondary ones. The metadata and seek dispatchers follow
            // the same rule.
            PlaybackDispatcher playbackDispatcher = new PlaybackDispatcher(handler, playlistDispatcher, adDispatcher);
            PlaybackDispatcher playbackDispatcherSecondary = new PlaybackDispatcher(handler, playlistDispatcher,
                    adDispatcher);
            PlaybackDispatcher[] playbackDispatchers = {playbackDispatcher, playbackDispatcherSecondary};
            PendingRequests pendingRequests = new PendingRequests();
            PlaybackStateMapper playbackStateMapper = new PlaybackStateMapper();
            Handler playbackHandlerThread = new Handler();
            PlaybackEventHandler playbackEventHandler = new PlaybackEventHandler(playbackHandlerThread, handler,
                    webView, playbackStateMapper, playbackDispatchers, pendingRequests);

            AudioEventDispatcher audioDispatcher = new AudioEventDispatcher(handler);
            AudioEventDispatcher audioDispatcherSecondary = new AudioEventDispatcher(handler);
            AudioEventDispatcher[] audioDispatchers = {audioDispatcher, audioDispatcherSecondary};
            TrackListParser trackListParser = new TrackListParser();
            Handler audioHandlerThread = new Handler();
            EventHandler audioEventHandler = new EventHandler<>(audioHandlerThread, handler, webView,
                    "AudioEventHandler", AudioEvent.class, trackListParser, audioDispatchers);

            BufferEventDispatcher bufferDispatcher = new BufferEventDispatcher(handler);
            BufferEventDispatcher bufferDispatcherSecondary = new BufferEventDispatcher(handler);
            BufferEventDispatcher[] bufferDispatchers = {bufferDispatcher, bufferDispatcherSecondary};
            BufferProgressParser bufferProgressParser = new BufferProgressParser();
            Handler bufferHandlerThread = new Handler();
            EventHandler bufferEventHandler = new EventHandler<>(bufferHandlerThread, handler, webView,
                    "BufferEventHandler", BufferEvent.class, bufferProgressParser, bufferDispatchers);

            CaptionsEventDispatcher captionsDispatcher = new CaptionsEventDispatcher(handler);
            CaptionsEventDispatcher captionsDispatcherSecondary = new CaptionsEventDispatcher(handler);
            CaptionsEventDispatcher[] captionsDispatchers = {captionsDispatcher, captionsDispatcherSecondary};
            TrackSelectionParser trackSelectionParser = new TrackSelectionParser();
            Handler captionsHandlerThread = new Handler();
            EventHandler captionsEventHandler = new EventHandler<>(captionsHandlerThread, handler, webView,
                    "CaptionsEventHandler", CaptionsEvent.class, trackSelectionParser, captionsDispatchers);

            ControlsEventDispatcher controlsDispatcher = new ControlsEventDispatcher(handler);
            ControlsEventDispatcher controlsDispatcherSecondary = new ControlsEventDispatcher(handler);
            ControlsEventDispatcher[] controlsDispatchers = {controlsDispatcher, controlsDispatcherSecondary};
            ControlsVisibilityMapper controlsVisibilityMapper = new ControlsVisibilityMapper();
            Handler controlsHandlerThread = new Handler();
            EventHandler controlsEventHandler = new EventHandler<>(controlsHandlerThread, handler, webView,
                    "ControlsEventHandler", ControlsEvent.class, controlsVisibilityMapper, controlsDispatchers);

            MetadataEventDispatcher metadataDispatcher = new MetadataEventDispatcher(handler, playlistDispatcher,
                    adDispatcher);
            MetadataEventDispatcher metadataDispatcherSecondary = new MetadataEventDispatcher(handler,
                    playlistDispatcher, adDispatcher);
            MetadataEventDispatcher[] metadataDispatchers = {metadataDispatcher, metadataDispatcherSecondary};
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

            RelatedEventDispatcher relatedDispatcher = new RelatedEventDispatcher(handler);
            RelatedEventDispatcher relatedDispatcherSecondary = new RelatedEventDispatcher(handler);
            RelatedEventDispatcher[] relatedDispatchers = {relatedDispatcher, relatedDispatcherSecondary};
            PlaylistItemMapper relatedItemMapper = NetworkUtils.playlistItemMapper();
            RelatedEventMapper relatedEventMapper = new RelatedEventMapper(relatedItemMapper);
            Handler relatedHandlerThread = new Handler();
            RelatedEventHandler relatedEventHandler = new RelatedEventHandler<>(relatedHandlerThread, handler,
                    webView, relatedEventMapper, relatedDispatchers);

            PipEventDispatcher pipDispatcher = new PipEventDispatcher(handler);
            PipEventDispatcher pipDispatcherSecondary = new PipEventDispatcher(handler);
            PipEventDispatcher[] pipDispatchers = {pipDispatcher, pipDispatcherSecondary};
            SimpleEventMapper simpleEventMapper = new SimpleEventMapper();
            Handler pipHandlerThread = new Handler();
            EventHandler pipEventHandler = new EventHandler<>(pipHandlerThread, handler, webView, "PipEventHandler",
                    PipEvent.class, simpleEventMapper, pipDispatchers);

            SeekEventDispatcher seekDispatcher = new SeekEventDispatcher(handler, playlistDispatcher, adDispatcher);
            SeekEventDispatcher seekDispatcherSecondary = new SeekEventDispatcher(handler, playlistDispatcher,
                    adDispatcher);
            SeekEventDispatcher[] seekDispatchers = {seekDispatcher, seekDispatcherSecondary};
            ProgressEventMapper progressEventMapper = new ProgressEventMapper();
            Handler seekHandlerThread = new Handler();
            EventHandler seekEventHandler = new EventHandler<>(seekHandlerThread, handler, webView,
                    "SeekEventHandler", SeekEvent.class, progressEventMapper, seekDispatchers);

            ViewabilityEventDispatcher viewabilityDispatcher = new ViewabilityEventDispatcher(handler);
            ViewabilityEventDispatcher viewabilityDispatcherSecondary = new ViewabilityEventDispatcher(handler);
            ViewabilityEventDispatcher[] viewabilityDispatchers = {viewabilityDispatcher,
                    viewabilityDispatcherSecondary};
            ViewableEventMapper viewableEventMapper = new ViewableEventMapper();
            Handler viewabilityHandlerThread = new Handler();
            EventHandler viewabilityEventHandler = new EventHandler<>(viewabilityHandlerThread, handler, webView,
                    "ViewabilityEventHandler", ViewabilityEvent.class, viewableEventMapper, viewabilityDispatchers);

            VolumeEventDispatcher volumeDispatcher = new VolumeEventDispatcher(handler);
            VolumeEventDispatcher volumeDispatcherSecondary = new VolumeEventDispatcher(handler);
            VolumeEventDispatcher[] volumeDispatchers = {volumeDispatcher, volumeDispatcherSecondary};
            VolumeEventMapper volumeEventMapper = new VolumeEventMapper();
            Handler volumeHandlerThread = new Handler();
            EventHandler volumeEventHandler = new EventHandler<>(volumeHandlerThread, handler, webView,
                    "VolumeEventHandler", VolumeEvent.class, volumeEventMapper, volumeDispatchers);

            GeneralEventDispatcher generalDispatcher = new GeneralEventDispatcher(handler);
            GeneralEventDispatcher generalDispatcherSecondary = new GeneralEventDispatcher(handler);
            GeneralEventDispatcher[] generalDispatchers = {generalDispatcher, generalDispatcherSecondary};
            SetupEventMapper setupEventMapper = new SetupEventMapper();
            Handler generalHandlerThread = new Handler();
            EventHandler generalEventHandler = new EventHandler<>(generalHandlerThread, handler, webView,
                    "GeneralEventHandler", GeneralEvent.class, setupEventMapper, generalDispatchers);

            ResizeEventDispatcher resizeDispatcher = new ResizeEventDispatcher(handler);
            ResizeEventDispatcher resizeDispatcherSecondary = new ResizeEventDispatcher(handler);
            ResizeEventDispatcher[] resizeDispatchers = {resizeDispatcher, resizeDispatcherSecondary};
            FullscreenEventMapper fullscreenEventMapper = new FullscreenEventMapper();
            Handler resizeHandlerThread = new Handler();
            EventHandler resizeEventHandler = new EventHandler<>(resizeHandlerThread, handler, webView,
                    "ResizeEventHandler", ResizeEvent.class, fullscreenEventMapper, resizeDispatchers);

            CastEventDispatcher castDispatcher = new CastEventDispatcher(handler);
            CastEventDispatcher castDispatcherSecondary = new CastEventDispatcher(handler);
            CastEventDispatcher[] castDispatchers = {castDispatcher, castDispatcherSecondary};
            DeviceStateParser deviceStateParser = new DeviceStateParser();
            Handler castHandlerThread = new Handler();
            EventHandler castEventHandler = new EventHandler<>(castHandlerThread, handler, webView,
                    "CastEventHandler", CastEvent.class, deviceStateParser, castDispatchers);

            ComponentList componentList = new ComponentList(advertisingHandler, playlistEventHandler,
                    playbackEventHandler, audioEventHandler, bufferEventHandler, captionsEventHandler,
                    controlsEventHandler, metadataEventHandler, qualityEventHandler, relatedEventHandler,
                    pipEventHandler, seekEventHandler, viewabilityEventHandler, volumeEventHandler,
                    generalEventHandler, resizeEventHandler, castEventHandler, setupListeners);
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
            // first holds the ComponentList of event handlers, second the primary dispatcher of
            // each category, and third the secondary one. Code below reads these slots by position
            // and casts them, so the three must stay in this order.
            Slot componentsSlot = new Slot(componentList, componentHolder, componentHolderB);

            AdViewHolder adViewHolder = new AdViewHolder(6);
            PlayerState playerState = new PlayerState();
            // playerState is the first setup listener and is notified before all others.
            setupListeners.add(playerState);
            ExoPlayerSettingImpl exoPlayerSettings = new ExoPlayerSettingImpl();
            FriendlyObstructions friendlyObstructions = new FriendlyObstructions();
            ControlsContainerView controlsContainerView = getControlsContainer();
            Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            LifecycleEventDispatcher lifecycleDispatcher = new LifecycleEventDispatcher(lifecycle);
            ServiceHolder serviceHolder = new ServiceHolder();
            // The same ServiceHolder receives both the create and the destroy lifecycle events.
            lifecycleDispatcher.addObserver(LifecycleEvent.ON_CREATE, serviceHolder);
            lifecycleDispatcher.addObserver(LifecycleEvent.ON_DESTROY, serviceHolder);
            PlaybackEventHandler requestPlaybackHandler = componentList.playbackHandler;
            CommandQueue commandQueue = new CommandQueue(scriptCommand);
            PlaybackRequestExecutor playbackRequestExecutor = new PlaybackRequestExecutor(viewContext,
                    playbackDispatcher, playlistDispatcher, requestPlaybackHandler, commandQueue);
            TrackBridge trackBridge = new TrackBridge();
            // Checked only after every dispatcher and event handler has been built. A call from
            // another thread throws here, playerPresenter stays null, and the next call builds
            // everything again from scratch.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("Method must be called from the main thread!");
            }
            // The timing listener hears only playlist-item and setup-error events.
            playlistDispatcher.addListener(PlaylistEvent.PLAYLIST_ITEM, timingListener);
            generalDispatcher.addListener(GeneralEvent.SETUP_ERROR, timingListener);
            StreamBridge streamBridge = new StreamBridge(playbackDispatcher, adDispatcher, audioDispatcher,
                    bufferDispatcher, captionsDispatcher, playlistDispatcher, qualityDispatcher, seekDispatcher,
                    volumeDispatcher, controlsDispatcher, resizeDispatcher, generalDispatcher, castDispatcher,
                    mediaRequest);
            FullscreenManager fullscreenManager = new FullscreenManager(handler);
            ContextRef contextRef = new ContextRef(viewContext);
            PlayerStatusView statusView = new PlayerStatusView(viewContext);
            JsBridge jsBridge = new JsBridge(scriptExecutor);
            JsEventDispatcher jsEventDispatcher = new JsEventDispatcher(scriptExecutor, jsBridge);
            CastReceiverManager castReceiverManager = new CastReceiverManager();
            CaptionsBridge captionsBridge = new CaptionsBridge(scriptExecutor, castReceiverManager, 0);
            ScheduleCache scheduleCache = new ScheduleCache(scriptExecutor);
            CastListenerRegistry castListenerRegistry = new CastListenerRegistry(jsEventDispatcher);
            // Not kept in a variable; only its construction with these dispatchers happens here.
            new VolumeStreamController(viewContext, playbackDispatcher, adDispatcher);
            CallbackHub callbackHub = new CallbackHub(scriptExecutor, 6);
            OrientationBridge orientationBridge = new OrientationBridge(scriptExecutor);
            boolean isFireTv = model.startsWith("AFT");
            // Cast availability is computed a second time here. castComponents is null on "AFT"
            // models or without cast support, and PlayerController and PlayerManager then receive
            // null.
            if (!chromecast.available) {
                chromecast.available = ModuleLoader.isClassAvailable("com.jwplayer.modules.ChromecastModuleIndicator");
            }
            boolean castAvailable = chromecast.available ? s_2.a(viewContext) : false;
            CastComponents castComponents;
            if (!isFireTv && castAvailable) {
                CastStateSender castSessionSender = new CastStateSender(scriptExecutor);
                CastSessionBridge castSessionBridge = new CastSessionBridge(castClient, castController,
                        castSessionSender, handler, lifecycleDispatcher, generalDispatcher, scheduleCache, webView);
                PlaylistItemMapper castItemMapper = NetworkUtils.playlistItemMapper();
                CastReceiverManager castReceivers = new CastReceiverManager();
                CastMediaAdapter castMediaAdapter = new CastMediaAdapter(castReceivers);
                // The cast player controller gets the primary seek dispatcher together with the
                // secondary seek dispatcher from slot three.
                SeekEventDispatcher secondarySeek = ((ComponentHolder) componentsSlot.third).seek;
                CastPlayerController castPlayerController = new CastPlayerController(castClient, castSessionSender,
                        handler, castItemMapper, castMediaAdapter, seekDispatcher, secondarySeek, adDispatcher,
                        handlerWrapper, playbackDispatcher, captionsBridge, webView, trackBridge);
                // Registered before playerStateTracker and adTagStore, so it is notified ahead of
                // them.
                setupListeners.add(castPlayerController);
                castComponents = new CastComponents(castPlayerController, castSessionBridge);
            } else {
                castComponents = null;
            }
            ConfigMapper configMapper = MapperFactory.configMapper();
            PlaybackEventHandler webPlaybackHandler = componentList.playbackHandler;
            // Color value 0 is fully transparent, so the view's black background shows through the
            // web view.
            webView.setBackgroundColor(0);
            // Web view debugging is switched on only for debug builds or builds not marked as
            // production.
            if (SdkBuildInfo.debugBuild || !SdkBuildInfo.productionBuild) {
                handler.post(new WebDebugEnabler());
                handler.post(new WebViewTask(webView, 4));
            }
            // These web view tasks run in posting order on the main looper after getPlayer()
            // returns, so after the setup listeners have been notified.
            handler.post(new LayerTypeSetter(webView));
            handler.post(new androidx.emoji2.text.n_2(webView, 3));
            handler.post(new androidx.media3.exoplayer.audio.f_2(4, webView, viewContext));
            handler.post(new p1_2(webView, 5));
            handler.post(new WebViewSetupTask(webView, 1));
            handler.post(new androidx.activity.g_2(webView, 6));
            handler.post(new t1_2(webView, 4));
            handler.post(new androidx.media3.exoplayer.drm.i_2(webView, 2, componentsSlot, webPlaybackHandler));
            new ScriptInjector(viewContext, webView, handler, scriptExecutor);
            WebMessageBridge webMessageBridge = new WebMessageBridge(handler, webView);
            ItemStore setupStore = new ItemStore();
            // Collect the script snippets of all event handlers for the web view.
            ArrayList eventHandlers = componentList.eventHandlers;
            // Scripts are joined in the order of componentList.eventHandlers with no separator.
            // The whole string is handed to the WebViewClient in one piece.
            StringBuilder builder = new StringBuilder();
            for (BaseEventHandler eventHandler : (ArrayList<BaseEventHandler>) eventHandlers) {
                builder.append(eventHandler.getScript());
            }
            String handlerScript = builder.toString();
            ArrayList pathHandlers = new ArrayList<>();
            AssetLoader.AssetsPathHandler assetsPathHandler = new AssetLoader.AssetsPathHandler(viewContext);
            // Only one path prefix is registered. The loop below pairs each prefix with the
            // "intercept.jw" matcher, giving here one matcher for "/assets/".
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
            // The WebViewClient is posted after the setup tasks above, so it is installed only
            // after they have run.
            handler.post(new androidx.media3.exoplayer.drm.j_2(8, webView, webViewClient));
            // Player errors are reported through the primary general dispatcher only.
            GeneralEventDispatcher errorDispatcher = ((ComponentHolder) componentsSlot.second).general;
            PlayerErrorObserver errorObserver = new PlayerErrorObserver(errorDispatcher);
            // Pool size is fixed at three. Instances get indexes 0, 1 and 2 through PlayerBinding
            // and are added to the pool in that order.
            ArrayList players = new ArrayList<>(3);
            for (int i = 0; i < 3; i++) {
                MediaPlayerInstance playerInstance = PlayerFactory.create(lifecycleDispatcher, handler, viewContext,
                        this, exoPlayerSettings, componentsSlot, streamBridge, playerState, timingListener,
                        adViewHolder, isFireTv, setupListeners, castListenerRegistry, errorObserver, handlerWrapper,
                        captionsBridge, contextHolder);
                new PlayerBinding(handler, playerInstance, i, webView);
                players.add(playerInstance);
            }
            PlayerPool playerPool = new PlayerPool(players, handler, webView);
            PlayerFactory.create(lifecycleDispatcher, handler, viewContext, this, exoPlayerSettings, componentsSlot,
                    streamBridge, playerState, timingListener, adViewHolder, isFireTv, setupListeners,
                    castListenerRegistry, errorObserver, handlerWrapper, captionsBridge, contextHolder);
            // The build id is appended after a plus sign. Build id "77" gives "4.19.0+77", the
            // same value as sdkVersion below.
            String analyticsVersion = "4.19.0+" + SdkBuildInfo.buildId;
            Context analyticsContext = viewContext.getApplicationContext();
            ComponentHolder analyticsDispatchers = (ComponentHolder) componentsSlot.second;
            AdEventDispatcher analyticsAds = analyticsDispatchers.advertising;
            VolumeEventDispatcher analyticsVolume = analyticsDispatchers.volume;
            ResizeEventDispatcher analyticsResize = analyticsDispatchers.resize;
            GeneralEventDispatcher analyticsGeneral = analyticsDispatchers.general;
            LifecycleTracker lifecycleTracker = new LifecycleTracker(viewContext, lifecycleDispatcher);
            ResourceCache analyticsCache = new ResourceCache();
            new PlaybackAnalytics(this, analyticsVersion, analyticsContext, analyticsAds, analyticsVolume,
                    analyticsResize, analyticsGeneral, lifecycleTracker, lifecycleDispatcher, analyticsCache,
                    friendlyObstructions);
            PackageManager packageManager = viewContext.getPackageManager();
            int codecIndex = 0;
            ApplicationInfo applicationInfo;
            // If the package cannot be looked up, the stack trace is printed and the app name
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
            // Model prefix "AFT" gives 6. A model starting with "KF" that ends in "WI" or "WA", or
            // that equals "Kindle Fire", gives 8. Anything else gives 1. For example "KFTHWI"
            // gives 8, "KFTT" gives 1 and "Pixel 7" gives 1.
            int deviceType = deviceModel.startsWith("AFT") ? 6
                    : ((deviceModel.startsWith("KF") ? !deviceModel.endsWith("WI") && !deviceModel.endsWith("WA")
                    : !deviceModel.equals("Kindle Fire") && !deviceModel.equals("KFOT")
                    && !deviceModel.equals("KFTT")) ? 0 : 1) != 0 ? 8 : 1;
            // These service names are the values of Context.CAPTIONING_SERVICE and
            // Context.ACCESSIBILITY_SERVICE.
            boolean captionsEnabled = ((CaptioningManager) viewContext.getSystemService("captioning")).isEnabled();
            boolean touchExplorationEnabled = ((AccessibilityManager) viewContext.getSystemService("accessibility"))
                    .isTouchExplorationEnabled();
            // 1 is MediaCodecList.ALL_CODECS, so the list covers all codecs and not only the
            // regular ones.
            MediaCodecInfo[] codecInfos = new MediaCodecList(1).getCodecInfos();
            String codecNames = "";
            // Names are joined with commas and no trailing comma: codecs "a", "b" and "c" give
            // "a,b,c". With no codecs the string stays "".
            for (; codecIndex < codecInfos.length; codecIndex++) {
                MediaCodecInfo codecInfo = codecInfos[codecIndex];
                codecNames = codecIndex != codecInfos.length - 1
                        ? android.support.v4.media.b_2.c(codecNames).append(codecInfo.getName()).append(",")
                        .toString()
                        : android.support.v4.media.b_2.c(codecNames).append(codecInfo.getName()).toString();
            }
            EnvironmentInfo environmentInfo = new EnvironmentInfo(appName, packageName, sdkVersion, deviceModel,
                    captionsEnabled, touchExplorationEnabled, codecNames, deviceType);
            PlayerController playerController = new PlayerController(scriptExecutor, streamBridge, castComponents,
                    playbackRequestExecutor);
            ComponentHolder managerDispatchers = (ComponentHolder) componentsSlot.second;
            PlaybackDispatcher managerPlayback = managerDispatchers.playback;
            PlaylistEventDispatcher managerPlaylist = managerDispatchers.playlist;
            GeneralEventDispatcher managerGeneral = managerDispatchers.general;
            CastEventDispatcher managerCast = managerDispatchers.cast;
            ResizeEventDispatcher managerResize = managerDispatchers.resize;
            ResizeEventDispatcher managerResizeSecondary = ((ComponentHolder) componentsSlot.third).resize;
            PlayerManager playerManager = new PlayerManager(viewContext, lifecycleDispatcher, handler, webView, this,
                    mediaRequest, managerPlayback, managerPlaylist, managerGeneral, managerCast, managerResize,
                    managerResizeSecondary, streamBridge, fullscreenManager, environmentInfo, orientationBridge,
                    timingListener, contextRef, statusView, scriptExecutor, jsEventDispatcher, configMapper,
                    webMessageBridge, controlsContainerView, playbackRequestExecutor, castComponents, playerPool,
                    playerController);
            ViewSizeHandler viewSizeHandler = new ViewSizeHandler(viewContext, this, handler, streamBridge);
            Object viewControllerCompanion = PlayerViewController.Companion;
            ComponentHolder renderDispatchers = (ComponentHolder) componentsSlot.second;
            AdEventDispatcher renderAds = renderDispatchers.advertising;
            ControlsEventDispatcher renderControls = renderDispatchers.controls;
            ResizeEventDispatcher renderResize = renderDispatchers.resize;
            PlaybackReporter reporter = timingListener.reporter;
            PlayerViewController playerViewController = new PlayerViewController(viewContext, lifecycleDispatcher,
                    this, handler, streamBridge, exoPlayerSettings, renderAds, renderControls, renderResize,
                    viewSizeHandler, reporter, contextHolder);
            ModuleKind ima = ModuleKind.IMA;
            if (!ima.available) {
                ima.available = ModuleLoader.isClassAvailable("com.jwplayer.modules.ImaModuleIndicator");
            }
            // The IMA ad controller and playback bridge are built only when the IMA indicator
            // class is present. Otherwise no ad components are created here.
            if (ima.available) {
                AdViewHolder imaViewHolder = new AdViewHolder(playerPool);
                AdScheduleParser adScheduleParser = new AdScheduleParser();
                AdConfigMapper adConfigMapper = new AdConfigMapper();
                int sdkInt = Build.VERSION.SDK_INT;
                AdViewContainer imaAdViewContainer = new AdViewContainer(adViewContainer, sdkInt);
                ComponentHolder imaDispatchers = (ComponentHolder) componentsSlot.second;
                ViewabilityEventDispatcher imaViewability = imaDispatchers.viewability;
                AdEventDispatcher imaAds = imaDispatchers.advertising;
                ImaSdkFactory imaSdkFactory = ImaSdkFactory.getInstance();
                new ImaAdsController(viewContext, lifecycleDispatcher, webView, handler, scriptExecutor,
                        adViewContainer, imaViewHolder, imaAdViewContainer, playerViewController, playerManager,
                        streamBridge, imaViewability, imaAds, adScheduleParser, adConfigMapper, imaSdkFactory,
                        errorObserver, callbackHub);
                AdBreakMapper adBreakMapper = new AdBreakMapper();
                ComponentHolder bridgeDispatchers = (ComponentHolder) componentsSlot.second;
                PlaybackDispatcher bridgePlayback = bridgeDispatchers.playback;
                PlaylistEventDispatcher bridgePlaylist = bridgeDispatchers.playlist;
                SeekEventDispatcher bridgeSeek = bridgeDispatchers.seek;
                GeneralEventDispatcher bridgeGeneral = bridgeDispatchers.general;
                new ImaPlaybackBridge(adViewContainer, webView, handler, viewContext, lifecycleDispatcher,
                        playerManager, playerController, scriptExecutor, bridgePlayback, bridgePlaylist, bridgeSeek,
                        friendlyObstructions, playerPool, adBreakMapper, bridgeGeneral, callbackHub, lifecycleOwner);
            }
            ComponentHolder moduleDispatchers = (ComponentHolder) componentsSlot.second;
            AdEventDispatcher moduleAds = moduleDispatchers.advertising;
            GeneralEventDispatcher moduleGeneral = moduleDispatchers.general;
            new ModuleBinder(webView, playerManager, playerController, moduleAds, moduleGeneral);
            ItemStore setupOptions = new ItemStore();
            AdScheduleParser setupScheduleParser = new AdScheduleParser();
            SetupController setupController = new SetupController(viewContext, webView, setupStore, environmentInfo,
                    setupOptions, setupScheduleParser);
            PlayerStatusView secondaryStatusView = new PlayerStatusView(viewContext);
            SettingsLoader settingsLoader = new SettingsLoader(scriptExecutor);
            androidx.appcompat.widget.m_2 streamHelper = new androidx.appcompat.widget.m_2(scriptExecutor,
                    streamBridge);
            CastComponents managerCastComponents = playerManager.castComponents;
            PlayerPoolBridge playerPoolBridge = new PlayerPoolBridge(playerPool, managerCastComponents);
            PlaylistItemMapper watcherItemMapper = NetworkUtils.playlistItemMapper();
            BridgeState bridgeState = jsEventDispatcher.state;
            new BridgeStateWatcher(handler, webView, bridgeState, watcherItemMapper);
            ViewabilityBridge viewabilityBridge = new ViewabilityBridge(scriptExecutor);
            ComponentHolder trackerDispatchers = (ComponentHolder) componentsSlot.second;
            GeneralEventDispatcher trackerGeneral = trackerDispatchers.general;
            AdEventDispatcher trackerAds = trackerDispatchers.advertising;
            ViewabilityTracker viewabilityTracker = new ViewabilityTracker(lifecycleDispatcher, this,
                    viewabilityBridge, trackerGeneral, trackerAds);
            ComponentHolder stateDispatchers = (ComponentHolder) componentsSlot.second;
            SeekEventDispatcher stateSeek = stateDispatchers.seek;
            PlaybackDispatcher statePlayback = stateDispatchers.playback;
            PlaylistEventDispatcher statePlaylist = stateDispatchers.playlist;
            PlayerStateTracker playerStateTracker = new PlayerStateTracker(stateSeek, statePlayback, statePlaylist,
                    playerPool);
            setupListeners.add(playerStateTracker);
            AccessibilityManager accessibilityManager = (AccessibilityManager) viewContext
                    .getSystemService("accessibility");
            ComponentHolder accessibilityDispatchers = (ComponentHolder) componentsSlot.second;
            PlaybackDispatcher accessibilityPlayback = accessibilityDispatchers.playback;
            PlaylistEventDispatcher accessibilityPlaylist = accessibilityDispatchers.playlist;
            AdEventDispatcher accessibilityAds = accessibilityDispatchers.advertising;
            CastEventDispatcher accessibilityCast = accessibilityDispatchers.cast;
            AccessibilityController accessibilityController = new AccessibilityController(lifecycleDispatcher,
                    handler, accessibilityPlayback, accessibilityPlaylist, accessibilityAds, accessibilityCast,
                    accessibilityManager);
            ViewabilityEventDispatcher primaryViewability = ((ComponentHolder) componentsSlot.second).viewability;
            // The viewability tracker listens on both the primary and the secondary viewability
            // dispatcher.
            viewabilityTracker.viewabilityDispatchers.add(primaryViewability);
            ViewabilityEventDispatcher secondaryViewability = ((ComponentHolder) componentsSlot.third).viewability;
            viewabilityTracker.viewabilityDispatchers.add(secondaryViewability);
            ComponentHolder errorDispatchers = (ComponentHolder) componentsSlot.second;
            GeneralEventDispatcher errorGeneral = errorDispatchers.general;
            PlaybackDispatcher errorPlayback = errorDispatchers.playback;
            PlaylistEventDispatcher errorPlaylist = errorDispatchers.playlist;
            AdEventDispatcher errorAds = errorDispatchers.advertising;
            ErrorStateTracker errorStateTracker = new ErrorStateTracker(errorGeneral, errorPlayback, errorPlaylist,
                    errorAds);
            PlaylistEventDispatcher helperPlaylist = ((ComponentHolder) componentsSlot.second).playlist;
            PlaylistHelper playlistHelper = new PlaylistHelper(viewContext, helperPlaylist);
            // The media component is created from the view context, apart from the serviceHolder
            // instance registered for lifecycle events.
            MediaComponent mediaComponent = ServiceHolder.createComponent(viewContext);
            ComponentHolder sessionDispatchers = (ComponentHolder) componentsSlot.second;
            PlaylistEventDispatcher sessionPlaylist = sessionDispatchers.playlist;
            SeekEventDispatcher sessionSeek = sessionDispatchers.seek;
            GeneralEventDispatcher sessionGeneral = sessionDispatchers.general;
            ScheduleCache sessionCache = new ScheduleCache();
            ServiceOptions serviceOptions = new ServiceOptions();
            ServiceHelper serviceHelper = new ServiceHelper(viewContext);
            MediaServiceController mediaServiceController = new MediaServiceController(mediaComponent,
                    sessionPlaylist, sessionSeek, sessionGeneral, sessionCache, serviceOptions, serviceHelper);
            ResourceCache resourceCache = new ResourceCache(scriptExecutor);
            ComponentHolder starterDispatchers = (ComponentHolder) componentsSlot.second;
            AdEventDispatcher starterAds = starterDispatchers.advertising;
            PlaylistEventDispatcher starterPlaylist = starterDispatchers.playlist;
            GeneralEventDispatcher starterGeneral = starterDispatchers.general;
            PlaybackStarter playbackStarter = new PlaybackStarter(viewContext, playerController, resourceCache,
                    starterAds, starterPlaylist, starterGeneral, streamBridge, playerManager);
            ComponentHolder uiDispatchers = (ComponentHolder) componentsSlot.second;
            // noDeviceHandle is always null, so without a cast client the view models get a null
            // device handle.
            CastDeviceHandle castDeviceHandle = castClient != null ? castClient.getDeviceHandle() : noDeviceHandle;
            ViewModelRegistry viewModels = new ViewModelRegistry(secondaryStatusView, errorStateTracker,
                    uiDispatchers, playerManager, playerController, handler, accessibilityController, setupListeners,
                    playlistHelper, castController, castDeviceHandle, handlerWrapper, mediaServiceController,
                    playlistStore, settingsLoader, streamHelper, scriptController, playerPoolBridge,
                    playbackRequestExecutor, resourceCache, playbackStarter, trackBridge);
            ControlsBinder controlsBinder = new ControlsBinder(controlsContainerView, handler, viewModels,
                    lifecycleOwner);
            new Rational(42, 100);
            new Rational(23, 10);
            PlaybackEventHandler pipPlaybackHandler = ((ComponentList) componentsSlot.first).playbackHandler;
            PlaybackDispatcher pipPlayback = ((ComponentHolder) componentsSlot.third).playback;
            AdEventDispatcher pipAds = ((ComponentHolder) componentsSlot.second).advertising;
            PipController pipController;
            // The same PipController is stored on playerManager and passed to MediaPlayer below.
            playerManager.pipController = pipController = new PipController(playerController, viewModels,
                    streamBridge, pipPlaybackHandler, pipPlayback, pipAds, castStateSender, this, lifecycleDispatcher);
            PlayerPoolHolder playerPoolHolder = new PlayerPoolHolder(playerPool);
            PlaybackEventHandler playerPlaybackHandler = ((ComponentList) componentsSlot.first).playbackHandler;
            ViewabilityEventDispatcher playerViewability = ((ComponentHolder) componentsSlot.second).viewability;
            ComponentHolder secondary = (ComponentHolder) componentsSlot.third;
            PlaybackDispatcher secondaryPlayback = secondary.playback;
            AdEventDispatcher secondaryAds = secondary.advertising;
            AudioEventDispatcher secondaryAudio = secondary.audio;
            BufferEventDispatcher secondaryBuffer = secondary.buffer;
            CaptionsEventDispatcher secondaryCaptions = secondary.captions;
            ControlsEventDispatcher secondaryControls = secondary.controls;
            MetadataEventDispatcher secondaryMetadata = secondary.metadata;
            PlaylistEventDispatcher secondaryPlaylist = secondary.playlist;
            QualityEventDispatcher secondaryQuality = secondary.quality;
            RelatedEventDispatcher secondaryRelated = secondary.related;
            PipEventDispatcher secondaryPip = secondary.pip;
            SeekEventDispatcher secondarySeek = secondary.seek;
            ViewabilityEventDispatcher secondaryViewabilityDispatcher = secondary.viewability;
            VolumeEventDispatcher secondaryVolume = secondary.volume;
            GeneralEventDispatcher secondaryGeneral = secondary.general;
            ResizeEventDispatcher secondaryResize = secondary.resize;
            CastEventDispatcher secondaryCast = secondary.cast;
            // MediaPlayer gets the secondary dispatcher of each category. The exceptions are
            // viewability, which it gets from the primary set, and the playback event handler.
            player = new MediaPlayer(lifecycleDispatcher, handler, playerManager, setupController, streamBridge,
                    playerStateTracker, adViewHolder, playerState, timingListener, viewabilityTracker,
                    playerPlaybackHandler, playerViewability, secondaryPlayback, secondaryAds, secondaryAudio,
                    secondaryBuffer, secondaryCaptions, secondaryControls, secondaryMetadata, secondaryPlaylist,
                    secondaryQuality, secondaryRelated, secondaryPip, secondarySeek, secondaryViewabilityDispatcher,
                    secondaryVolume, secondaryGeneral, secondaryResize, secondaryCast, viewModels, controlsBinder,
                    pipController, playerPoolHolder, playlistStore, playerController);
            // Added last, so it is the last setup listener told that the player was created.
            setupListeners.add(adTagStore);
            // Listeners are notified right away on the main thread; otherwise setup is posted there.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                getLayoutParams();
                // A default fullscreen handler is built only when none is set and getContext() is
                // itself an Activity. A view whose context is a wrapper around an Activity gets
                // the warning and no fullscreen, even though the lifecycle lookup above found the
                // Activity.
                if (fullscreenManager.fullscreenHandler == null) {
                    if (viewContext instanceof Activity) {
                        Activity hostActivity = (Activity) viewContext;
                        LayoutHelper layoutHelper = new LayoutHelper();
                        ItemStore firstStore = new ItemStore();
                        NetworkUtils networkUtils = new NetworkUtils();
                        ItemStore secondStore = new ItemStore();
                        RequestBuilder requestBuilder = new RequestBuilder(layoutHelper, firstStore, networkUtils,
                                secondStore);
                        Context currentContext = getContext();
                        SystemUiHelper systemUiHelper = new SystemUiHelper(hostActivity, currentContext);
                        fullscreenManager.fullscreenHandler = requestBuilder.build(hostActivity, handler,
                                lifecycleOwner.getLifecycle(), this, systemUiHelper);
                    } else {
                        Log.w("JWPlayer",
                                "Can't create a default fullscreen handler, fullscreen disabled.  To re-enable provide a fullscreen handler via JWPlayerView.SetFullScreenHandler() ");
                    }
                }
                // Listeners are notified in insertion order: playerState, then
                // castPlayerController when cast is enabled, then playerStateTracker, and
                // adTagStore last. Null entries are skipped. Every element must implement
                // SetupListener, or this cast throws ClassCastException.
                for (AdContext.SetupListener listener : (ArrayList<AdContext.SetupListener>) setupListeners) {
                    if (listener != null) {
                        listener.onPlayerCreated(player);
                    }
                }
            } else {
                // Same fullscreen and listener setup, posted for a later run on handler with the
                // built player.
                handler.post(new DeferredSetupTask(fullscreenManager, this, viewContext, handler, lifecycleOwner,
                        setupListeners, player));
            }
            // Assigned only after the setup listeners have run. A listener that calls getPlayer()
            // from onPlayerCreated still finds playerPresenter null and starts a second full
            // build. Keep this assignment after the notification loop only if that re-entry cannot
            // happen.
            playerPresenter = player;
        }
        return player;
    }
}
