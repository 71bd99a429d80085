/*
 * Builds and owns at most one Media3 ExoPlayer session at a time for a player view. It either
 * plays a completed download offline or streams from a URL, and it adds DRM, subtitles and
 * sideloaded text tracks to the player. loadMedia is the entry point: it finds DRM settings in the
 * playlist, looks up the shared download tracker, builds the media source and player, wraps them
 * in a PlaybackSession and gives that session to the PlayerContainer held in adapter.
 * releasePlayer tears the session down, and it must run before loadMedia can build another one,
 * because loadMedia returns the existing session while playerSession is set. Lifecycle, ad,
 * control-bar and fullscreen callbacks update the paused flag, the audio-capabilities receiver and
 * the SubtitleView size and padding, and a change in audio capabilities reloads the same URL at
 * the current position.
 */
package app.playback;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.CaptioningManager;
import android.widget.FrameLayout;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.VideoSize;
import androidx.media3.common.C;
import androidx.media3.common.util.Util;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultDataSourceFactory;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.audio.AudioCapabilities;
import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.dash.DefaultDashChunkSource;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.drm.MediaDrmCallback;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadNotificationHelper;
import androidx.media3.exoplayer.offline.DownloadRequest;
import androidx.media3.exoplayer.smoothstreaming.DefaultSsChunkSource;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MergingMediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.source.SingleSampleMediaSource;
import androidx.media3.exoplayer.text.TextRenderer;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.ui.CaptionStyleCompat;
import androidx.media3.ui.SubtitleView;

import com.welbefen.iitsafalta.R;
import com.google.common.collect.ImmutableList;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.view.JWPlayerView;
import com.longtailvideo.jwplayer.player.ExoPlayerSettingImpl;

import ad.json.TextTrackJson;
import ads.AdEnabled;
import ads.AdPriority;
import ads.AdStatus;
import app.download.DownloadStateTracker;
import app.event.dispatch.AdEventDispatcher;
import app.event.dispatch.FullscreenEventDispatcher;
import app.event.dispatch.ProgressEventDispatcher;
import app.events2.AdPlayEvent;
import app.events2.ControlbarVisibilityEvent;
import app.events2.FullscreenListener2;
import app.lifecycle.DestroyObserver;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.PauseObserver;
import app.lifecycle.ResumeObserver;
import app.metrics.PlaybackReporter;
import app.player2.AspectRatioFillTask;
import app.player2.AspectRatioFitTask;
import app.player2.DetachablePlayerContainer;
import app.player2.PlayerContainer;
import app.player2.ViewSetupTask;
import app.player2.VisibilityTask;
import app.playlist.MediaTrack2;
import app.playlist.PlaylistItem;
import download.DownloadTracker;
import download.DownloadUtil;
import core.ContextHolder;
import environment.DownloadServiceLocator;
import events.AdEventType;
import events.ControlsEventType;
import events.FullscreenEventType;
import listeners.LifecycleObserver;
import listeners.PlayerListener;
import notification.DownloadNotificationListener;
import player.bridge.PlaybackStateTracker;
import core.MediaPlayer;
import playlist.LooperProvider;
import settings.ParcelableSettings;
import source.AssetDataSourceFactory;
import source.MediaSourceHelper;
import source.SubtitleConfigs;
import video.surface.SurfaceProvider;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExoPlaybackController implements View.OnLayoutChangeListener, AudioCapabilitiesReceiver.Listener, DestroyObserver, PauseObserver, ResumeObserver, AdPlayEvent, ControlbarVisibilityEvent, FullscreenListener2, PlayerListener, MediaLoader {
    /**
     * Static, so every controller in the process shares it; releasePlayer resets it to false.
     */
    public static boolean sessionActive;
    public final PlaybackStateTracker config;

    public final FullscreenEventDispatcher fullscreendispatcher;
    public final PlaybackReporter reporter;
    public final JWPlayerView playerView;
    public final Handler mainHandler;
    public final Context context;
    /**
     * Custom parameters of the current playlist item, passed as headers to
     * MediaSourceHelper.buildDataSourceFactory; replaced only when loadMedia gets a non-null
     * playlist item.
     */
    public Map<String, String> httpHeaders;
    public List<ParcelableSettings> sideloadedTracks;
    public PlaylistItem playlistItem;
    public ExoPlayerSettingImpl settings;
    /**
     * Set by onDestroy; once it is true, loadMedia returns without building a player.
     */
    public boolean released;
    /**
     * Set by onPause and cleared by onResume; while it is true, loadMedia forces playWhenReady to
     * false.
     */
    public boolean paused;
    /**
     * Records whether audioCapsReceiver is registered, so setAudioCapsEnabled never registers or
     * unregisters it twice.
     */
    public boolean receiverRegistered;
    public SubtitleView subtitleView;
    public View subtitleChild;
    /**
     * URL of the loaded media, kept so onAudioCapabilitiesChanged can reload it; releasePlayer
     * sets it to null.
     */
    public String sourceUrl;
    /**
     * Optional listener that loadMedia adds to each new player, so it stays attached across
     * reloads.
     */
    public AnalyticsListener analyticsListener;
    /**
     * The live session; while it is non-null, loadMedia returns it instead of building a new
     * player.
     */
    public PlaybackSession playerSession;
    public final AudioCapabilitiesReceiver audioCapsReceiver;
    public ProgressEventDispatcher eventDispatcher;
    public ContextHolder appEnvironment;
    /**
     * Pixel sizes read from resources in the constructor; onControlbarVisibility adds
     * controlBarHeight to the bottom padding while the bar is shown.
     */
    public int controlBarHeight;
    public int subtitleBottomMargin;
    /**
     * Key used to look up a download in the download tracker, taken from the playlist item's link.
     */
    public String mediaId;

    /**
     * The constructor installs this as the process-wide CookieHandler, so HttpURLConnection-based
     * requests share its cookies.
     */
    public static final CookieManager cookieManager = new CookieManager();
    /**
     * Copy-on-write, so loadMedia can iterate it while observers are added or removed without a
     * ConcurrentModificationException.
     */
    public CopyOnWriteArraySet<LifecycleObserver> listeners = new CopyOnWriteArraySet<>();
    public ExoPlayerEventBridge playerHolder = null;
    /**
     * Set from the constructor's DetachablePlayerContainer; methods cast it to PlayerContainer or
     * DetachablePlayerContainer as they need.
     */
    public PlayerCallbacks adapter;

    static {
        // ACCEPT_ORIGINAL_SERVER stores a cookie only when its domain matches the host that sent
        // it.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
        sessionActive = false;
    }

    public ExoPlaybackController(
            Context context, LifecycleEventDispatcher lifecycleEventDispatcher,
            JWPlayerView playerView, Handler mainHandler, PlaybackStateTracker config,
            ExoPlayerSettingImpl settings, AdEventDispatcher adEventDispatcher,
            ProgressEventDispatcher eventDispatcher,
            FullscreenEventDispatcher eventDispatcher2,
            DetachablePlayerContainer detachablePlayerContainer,
            PlaybackReporter playbackReporter, ContextHolder appEnvironment) {

        this.context = context;
        this.playerView = playerView;
        this.mainHandler = mainHandler;
        this.config = config;
        this.settings = settings;
        this.eventDispatcher = eventDispatcher;
        this.fullscreendispatcher = eventDispatcher2;
        this.adapter = detachablePlayerContainer;
        this.reporter = playbackReporter;
        // The receiver calls onAudioCapabilitiesChanged, which reloads the media; it is registered
        // at once and unregistered on pause and destroy.
        this.audioCapsReceiver = new AudioCapabilitiesReceiver(context, this);
        this.appEnvironment = appEnvironment;
        setAudioCapsEnabled(true);

        // Replaces the default handler only when a different one is installed, so a second
        // controller keeps the shared manager in place.
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }

        adEventDispatcher.addListener(AdEventType.AD_PLAY, this);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_PAUSE, this);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_RESUME, this);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);

        // Read once here; later resource changes do not update these paddings.
        this.controlBarHeight = context.getResources().getDimensionPixelOffset(R.dimen.jw_controlbar_height);
        this.subtitleBottomMargin = context.getResources().getDimensionPixelOffset(R.dimen.jw_subtitles_bottom_margin_default);
    }

    @Override
    public final void onDestroy() {
        // Set first so that any later loadMedia call, such as a reload after an audio-capabilities
        // change, returns early.
        this.released = true;
        this.appEnvironment = null;
        setAudioCapsEnabled(false);
        // Passing true also detaches the player from its container.
        releasePlayer(true);
    }

    /**
     * Sets keepHidden on the container and makes its containerView visible (0); subtitleView
     * itself is not changed.
     */
    public final void showSubtitleView() {
        PlayerContainer playerContainer = (PlayerContainer) this.adapter;
        playerContainer.keepHidden = true;
        View view = playerContainer.containerView;
        if (view != null) {
            view.setVisibility(0);
        }
    }

    public final void initSubtitleView() {
        // -1 is MATCH_PARENT and gravity 17 is Gravity.CENTER, so the subtitle view fills its
        // parent and is centered in it.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        layoutParams.gravity = 17;
        this.subtitleView = new SubtitleView(this.context);
        this.subtitleView.setLayoutParams(layoutParams);
        // The margin goes on the view's first child, the same child that onControlbarVisibility
        // pads later.
        this.subtitleChild = this.subtitleView.getChildAt(0);
        View view = this.subtitleChild;
        int margin = this.subtitleBottomMargin;
        view.setPadding(margin, margin, margin, margin);
        // The system caption style is used only when captioning is turned on; otherwise the
        // SubtitleView defaults stay.
        CaptioningManager captioningManager = (CaptioningManager) this.context.getSystemService("captioning");
        if (captioningManager == null || !captioningManager.isEnabled()) {
            captioningManager = null;
        }
        if (captioningManager != null) {
            CaptioningManager.CaptionStyle userStyle = captioningManager.getUserStyle();
            // Window color 0 is transparent and edge type 1 is
            // CaptionStyleCompat.EDGE_TYPE_OUTLINE; the user's edge type and typeface are not
            // copied.
            this.subtitleView.setStyle(new CaptionStyleCompat(userStyle.foregroundColor, userStyle.backgroundColor, 0, 1, userStyle.edgeColor, Typeface.DEFAULT));
            this.subtitleView.setUserDefaultTextSize();
        }
        // Sets the first fractional text size, with no ad status.
        updateSubtitleStyle(null);
        this.subtitleView.addOnLayoutChangeListener(this);
        // If the layout has no container_subtitles view, the subtitle view is created but never
        // added to the screen.
        ViewGroup viewGroup = (FrameLayout) this.playerView.findViewById(R.id.container_subtitles);
        if (viewGroup != null) {
            viewGroup.addView(this.subtitleView);
        }
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        // Example: 1920x1080 with pixel ratio 1.0 gives 1.777; a zero width or height leaves the
        // ratio at 0.
        float aspectRatio = 0.0f;
        PlayerContainer playerContainer = (PlayerContainer) this.adapter;
        if (videoSize.height != 0 && videoSize.width != 0) {
            aspectRatio = (videoSize.width * videoSize.pixelWidthHeightRatio) / videoSize.height;
        }
        // A null stretching value is treated as "uniform", and an unknown value leaves the layout
        // unchanged; all layout work is posted to the container's handler.
        String stretching = playerContainer.config.config.stretching;
        if (stretching == null) {
            stretching = "uniform";
        }
        switch (stretching) {
            case "uniform":
            case "none":
                playerContainer.handler.post(new AspectRatioFitTask(playerContainer, aspectRatio));
                return;
            case "fill":
                playerContainer.handler.post(new AspectRatioFillTask(playerContainer, aspectRatio));
                return;
            case "exactfit":
                playerContainer.handler.post(() -> playerContainer.containerView.setResizeMode(3));
                return;
            default:
                return;
        }
    }

    public final MediaSessionHandle loadMedia(String url, boolean playWhenReady, long startPosition, boolean notifyListeners, int sourceType, PlaylistItem playlistItem, float playbackSpeed, List<ParcelableSettings> list, boolean recreateViews) {
        Class<DownloadUtil> downloadUtilClass = DownloadUtil.class;
        // Returns the live session unchanged if there is one, and null after destroy when there is
        // none; releasePlayer must run first before other media can load.
        if (this.released || this.playerSession != null) {
            return this.playerSession;
        }
        this.sourceUrl = url;
        // A null playlist item keeps mediaId and httpHeaders from the previous load.
        if (playlistItem != null) {
            this.mediaId = playlistItem.link;
            this.httpHeaders = playlistItem.customParams;
        }
        this.sideloadedTracks = list;
        this.playlistItem = playlistItem;
        PlayerContainer playerContainer = (PlayerContainer) this.adapter;
        // Each load gets a fresh latch, counted down only after the new PlaybackSession is
        // assigned to the container.
        playerContainer.surfaceLatch = new CountDownLatch(1);
        // Attaches a video view on the container's handler when there is none or a TextureView is
        // configured, unless the container is already ready.
        if ((playerContainer.videoView == null || playerContainer.config.config.useTextureView) && !playerContainer.ready) {
            boolean rebuildViews = playerContainer.config.config.useTextureView;
            playerContainer.handler.post(() -> PlayerContainer.attachView(playerContainer, rebuildViews, recreateViews));
        }
        if (this.subtitleView == null) {
            // SubtitleView must be built on the main thread, so calls from other threads post
            // initSubtitleView to mainHandler.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                initSubtitleView();
            } else {
                this.mainHandler.post(this::initSubtitleView);
            }
        }
        // Look up DRM settings of the playlist entry (or one of its tracks) matching the URL.
        DrmRequestHandler drmRequestHandler = null;
        // The first match wins, and the comparison ignores case; an entry or one of its tracks
        // counts only when the entry's extraParcel holds settings.
        List<PlaylistItem> playlist = this.config.config.playlist;
        if (playlist != null) {
            search:
            for (PlaylistItem entry : playlist) {
                if (entry.mediaUrl != null && entry.mediaUrl.equalsIgnoreCase(url) && entry.extraParcel != null) {
                    drmRequestHandler = new DrmRequestHandler(entry.extraParcel, new androidx.media3.exoplayer.drm.k_2());
                    break search;
                }
                for (MediaTrack2 track : entry.getTracks()) {
                    if (track.label != null && track.label.equalsIgnoreCase(url) && entry.extraParcel != null) {
                        drmRequestHandler = new DrmRequestHandler(entry.extraParcel, new androidx.media3.exoplayer.drm.k_2());
                        break search;
                    }
                }
            }
        }
        // Default provider used when no entry matches; it fetches licences through the shared HTTP
        // data source factory.
        DefaultDrmSessionManagerProvider defaultDrmSessionManagerProvider = new DefaultDrmSessionManagerProvider();
        DrmSessionManagerProvider drmSessionProvider = defaultDrmSessionManagerProvider;
        defaultDrmSessionManagerProvider.setDrmHttpDataSourceFactory(DownloadUtil.getHttpDataSourceFactory());

        // A match swaps in DrmSessionProvider; if its constructor throws, drmSessionProvider stays
        // null.
        if (drmRequestHandler != null) {
            drmSessionProvider = null;
            try {
                drmSessionProvider = new DrmSessionProvider(drmRequestHandler);
            } catch (Throwable ignored) {
            }
        }
        Boolean bool = this.config.config.allowCrossProtocolRedirects;
        // A null setting leaves cross-protocol redirects off.
        boolean zBooleanValue = bool != null ? bool.booleanValue() : false;
        DefaultBandwidthMeter defaultBandwidthMeter = new DefaultBandwidthMeter.Builder(this.context).build();
        LoadControl loadControlA = this.settings.getLoadControl();
        DefaultTrackSelector defaultTrackSelector = new DefaultTrackSelector(this.context);
        SubtitleOutput subtitleOutput = new SubtitleOutput(this);
        // Cues from this renderer go to SubtitleOutput on mainHandler's looper.
        TextRenderer textRenderer = new TextRenderer(subtitleOutput, this.mainHandler.getLooper());
        textRenderer.experimentalSetLegacyDecodingEnabled(true);
        // The same listener receives media source events and is wrapped by ExoPlayerEventBridge,
        // reporting to reporter.
        ExoPlayerListener cueListener = new ExoPlayerListener(this.reporter);
        ContextHolder environment = this.appEnvironment;
        String downloadId = this.mediaId;
        Context environmentContext = environment.context;
        DownloadTracker stateTracker;
        // Creates the shared DownloadTracker lazily, once per process, under the
        // DownloadServiceLocator lock; the DownloadUtil lock is taken inside it, so the lock order
        // is locator first, then DownloadUtil.
        synchronized (DownloadServiceLocator.class) {
            stateTracker = DownloadServiceLocator.instance;
            if (stateTracker == null) {
                Object defaultRequirements = DownloadManager.DEFAULT_REQUIREMENTS;
                StandaloneDatabaseProvider databaseProvider;
                synchronized (downloadUtilClass) {
                    // The database provider is also a shared lazy singleton that later calls
                    // reuse.
                    if (DownloadUtil.databaseProvider == null) {
                        DownloadUtil.databaseProvider = new StandaloneDatabaseProvider(environmentContext);
                    }
                    databaseProvider = DownloadUtil.databaseProvider;
                }
                Cache downloadCache = DownloadUtil.getDownloadCache(environmentContext);
                DataSource.Factory httpDataSourceFactory = DownloadUtil.getHttpDataSourceFactory();
                // The DownloadManager runs its download work on this six-thread pool.
                ExecutorService executorService = Executors.newFixedThreadPool(6);
                DownloadManager downloadManager = new DownloadManager(environmentContext, databaseProvider, downloadCache, httpDataSourceFactory, executorService);
                DownloadUtil.getHttpDataSourceFactory();
                Context applicationContext = environmentContext.getApplicationContext();
                new DefaultRenderersFactory(applicationContext).setExtensionRendererMode(0);
                Context notificationContext = environmentContext.getApplicationContext();
                Context helperContext = environmentContext.getApplicationContext();
                DownloadNotificationHelper notificationHelper = new DownloadNotificationHelper(helperContext, "download_channel");
                new DownloadNotificationListener(notificationContext, notificationHelper, downloadManager);
                Context renderersContext = environmentContext.getApplicationContext();
                DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(renderersContext).setExtensionRendererMode(0);
                DataSource.Factory helperDataSourceFactory = DownloadUtil.getHttpDataSourceFactory();
                environmentContext.getString(R.string.jwplayer_unknown_audiotrack);
                environmentContext.getString(R.string.jwplayer_unknown_cc);
                new DownloadStateTracker(renderersFactory, helperDataSourceFactory, downloadManager);
                DownloadTracker newTracker = new DownloadTracker(downloadManager);
                stateTracker = newTracker;
                DownloadServiceLocator.instance = stateTracker;
            }
        }
        DownloadTracker downloadTracker = stateTracker;
        // Refreshes the tracker so a download that finished since the last load is found.
        downloadTracker.refresh();
        Download download = downloadTracker.downloads.get(downloadId);
        ExoPlayer exoPlayer;
        // State 3 is Download.STATE_COMPLETED; queued, partial or failed downloads fall through to
        // streaming.
        if (download != null && download.state == 3) {
            // Offline playback of a completed download.
            Context context = this.context;
            DownloadRequest downloadRequest = download.request;
            MediaItem mediaItem2;
            // Without a playlist item, the request alone describes the media; otherwise the item
            // supplies title, tag and captions, and the request supplies id, URI, MIME type, cache
            // key and stream keys.
            if (playlistItem == null) {
                mediaItem2 = downloadRequest.toMediaItem();
            } else {
                MediaItem.Builder builder = MediaSourceHelper.toMediaItem(playlistItem).buildUpon();
                MediaMetadata.Builder metadataBuilder = new MediaMetadata.Builder();
                metadataBuilder.setTitle(playlistItem.title);
                builder.setMediaMetadata(metadataBuilder.build());
                builder.setMediaId(downloadRequest.id);
                builder.setUri(downloadRequest.uri);
                builder.setTag(playlistItem);
                builder.setMimeType(downloadRequest.mimeType);
                builder.setCustomCacheKey(downloadRequest.customCacheKey);
                builder.setStreamKeys(downloadRequest.streamKeys);
                ArrayList<MediaItem.SubtitleConfiguration> subtitleConfigurations = new ArrayList<>();
                if (playlistItem.getCaptions() != null && !playlistItem.getCaptions().isEmpty()) {
                    subtitleConfigurations = new ArrayList<>();
                    for (ParcelableSettings caption : playlistItem.getCaptions()) {
                        // Only captions with sort order 1 become subtitle configurations; a null
                        // or empty caption list gives none.
                        if (caption.getSortOrder() == 1) {
                            subtitleConfigurations.add(SubtitleConfigs.toSubtitleConfiguration(caption));
                        }
                    }
                }
                builder.setSubtitleConfigurations(ImmutableList.copyOf(subtitleConfigurations));
                // A stored licence key set is attached as a Widevine DRM configuration, so the
                // downloaded content is decrypted with the saved licence.
                if (downloadRequest.keySetId != null) {
                    MediaItem.DrmConfiguration.Builder drmConfiguration = new MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID);
                    byte[] keySetId = downloadRequest.keySetId;
                    drmConfiguration.setKeySetId(keySetId);

                    builder.setDrmConfiguration(drmConfiguration.build());
                }
                mediaItem2 = builder.build();
            }

            // Offline players run playback on the looper from LooperProvider and deliver callbacks
            // on the main looper.
            ExoPlayer.Builder builder2 = new ExoPlayer.Builder(context)
                    .setPlaybackLooper(LooperProvider.getLooper())
                    .setLooper(Looper.getMainLooper())
                    .setTrackSelector(defaultTrackSelector)
                    .setLoadControl(loadControlA);
            DefaultMediaSourceFactory defaultMediaSourceFactory = new DefaultMediaSourceFactory(context);

            ContextHolder env = this.appEnvironment;
            String id = mediaItem2.mediaId;
            Context activity = env.context;
            CacheDataSource.Factory upstreamFactory;
            // The cache-reading factory is built once and shared: it reads the download cache,
            // falls back to HTTP, never writes (null sink) and bypasses the cache after a cache
            // error.
            synchronized (downloadUtilClass) {
                upstreamFactory = DownloadUtil.cacheDataSourceFactory;
                if (upstreamFactory == null) {
                    Context applicationContext = activity.getApplicationContext();
                    DataSource.Factory registerConfig = DownloadUtil.getHttpDataSourceFactory();
                    DefaultDataSource.Factory httpFactory = new DefaultDataSource.Factory(applicationContext, registerConfig);
                    Cache registerDbProvider = DownloadUtil.getDownloadCache(applicationContext);
                    upstreamFactory = new CacheDataSource.Factory();
                    upstreamFactory.setCache(registerDbProvider);
                    upstreamFactory.setUpstreamDataSourceFactory(httpFactory);
                    upstreamFactory.setCacheWriteDataSinkFactory(null);
                    upstreamFactory.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
                    DownloadUtil.cacheDataSourceFactory = upstreamFactory;
                }
            }
            // Extension renderers are off (mode 0) here, and TextRenderersFactoryAlt appends the
            // text renderer.
            exoPlayer = builder2.setMediaSourceFactory(defaultMediaSourceFactory.setDataSourceFactory(upstreamFactory)
                    .setDrmSessionManagerProvider(drmSessionProvider))
                    .setRenderersFactory(new TextRenderersFactoryAlt(context, textRenderer).setExtensionRendererMode(0)).build();
            exoPlayer.setMediaItem(mediaItem2);
            exoPlayer.prepare();
        } else {
            Context context = this.context;
            Uri uriParse = Uri.parse(url);
            boolean chunklessPreparation = this.settings.isChunkLessPreparationEnabled();
            Map<String, String> headers = this.httpHeaders;
            Handler handler = this.mainHandler;
            // Map the inferred content type to the source types handled below.
            if (sourceType == -1) {
                // Util.inferContentType returns 0 for DASH, 1 for SmoothStreaming and 2 for HLS;
                // these map to 1, 0 and 2, and anything else maps to 3 (progressive). Example: a
                // .mpd URL infers 0 and becomes 1, which builds a DashMediaSource.
                int inferredType = Util.inferContentType(uriParse);
                sourceType = 1;
                if (inferredType != 0) {
                    if (inferredType != 1) {
                        if (inferredType != 2) {
                            sourceType = 3;
                        } else {
                            sourceType = 2;
                        }
                    } else {
                        sourceType = 0;
                    }
                }
            }
            MediaSource mediaSource;
            // A playlist item without DRM settings builds its MediaItem from the item and uses no
            // DRM provider; every other case uses a bare URI and the resolved drmSessionProvider.
            if (playlistItem != null && playlistItem.extraParcel == null && playlistItem.sources != null) {
                DataSource.Factory dataSourceFactory;
                if (uriParse.toString().startsWith("asset:///")) {
                    dataSourceFactory = new AssetDataSourceFactory(context);
                } else {
                    dataSourceFactory = MediaSourceHelper.buildDataSourceFactory(context, headers, defaultBandwidthMeter, zBooleanValue);
                }
                MediaItem mediaItem = MediaSourceHelper.toMediaItem(playlistItem);
                if (sourceType != 0) {
                    if (sourceType != 1) {
                        if (sourceType != 2) {
                            if (sourceType != 3) {
                                // Any other sourceType, for example 5, throws
                                // IllegalStateException, and no player is built.
                                throw new IllegalStateException("Unsupported type: ".concat(String.valueOf(sourceType)));
                            }
                            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                            extractorsFactory.setConstantBitrateSeekingEnabled(true);
                            mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
                        } else {
                            mediaSource = new HlsMediaSource.Factory(dataSourceFactory)
                                    .setAllowChunklessPreparation(chunklessPreparation).createMediaSource(mediaItem);
                        }
                    } else {
                        // DASH and SmoothStreaming fetch manifests through a separate factory with
                        // no bandwidth meter, while chunks use the metered one.
                        DefaultDashChunkSource.Factory chunkSourceFactory = new DefaultDashChunkSource.Factory(dataSourceFactory);
                        DefaultDataSourceFactory manifestDataSourceFactory = MediaSourceHelper.buildDataSourceFactory(context, headers, null, zBooleanValue);
                        mediaSource = new DashMediaSource.Factory(chunkSourceFactory, manifestDataSourceFactory).createMediaSource(mediaItem);
                    }
                } else {
                    DefaultSsChunkSource.Factory chunkSourceFactory = new DefaultSsChunkSource.Factory(dataSourceFactory);
                    DefaultDataSourceFactory manifestDataSourceFactory = MediaSourceHelper.buildDataSourceFactory(context, headers, null, zBooleanValue);
                    mediaSource = new SsMediaSource.Factory(chunkSourceFactory, manifestDataSourceFactory).createMediaSource(mediaItem);
                }
                // cueListener receives this source's load events on mainHandler.
                mediaSource.addEventListener(handler, cueListener);
            } else {
                DataSource.Factory dataSourceFactory;
                if (uriParse.toString().startsWith("asset:///")) {
                    dataSourceFactory = new AssetDataSourceFactory(context);
                } else {
                    dataSourceFactory = MediaSourceHelper.buildDataSourceFactory(context, headers, defaultBandwidthMeter, zBooleanValue);
                }
                // Same type dispatch as above, but each factory also gets drmSessionProvider.
                if (sourceType != 0) {
                    if (sourceType != 1) {
                        if (sourceType != 2) {
                            if (sourceType != 3) {
                                throw new IllegalStateException("Unsupported type: ".concat(String.valueOf(sourceType)));
                            }
                            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                            extractorsFactory.setConstantBitrateSeekingEnabled(true);
                            ProgressiveMediaSource.Factory progressiveFactory = new ProgressiveMediaSource.Factory(dataSourceFactory)
                                    .setDrmSessionManagerProvider(drmSessionProvider);
                            MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
                            mediaItemBuilder.setUri(uriParse);
                            mediaSource = progressiveFactory.createMediaSource(mediaItemBuilder.build());
                        } else {
                            HlsMediaSource.Factory hlsFactory = new HlsMediaSource.Factory(dataSourceFactory)
                                    .setDrmSessionManagerProvider(drmSessionProvider)
                                    .setAllowChunklessPreparation(chunklessPreparation);
                            MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
                            mediaItemBuilder.setUri(uriParse);
                            mediaSource = hlsFactory.createMediaSource(mediaItemBuilder.build());
                        }
                    } else {
                        DefaultDashChunkSource.Factory chunkSourceFactory = new DefaultDashChunkSource.Factory(dataSourceFactory);
                        DefaultDataSourceFactory manifestDataSourceFactory = MediaSourceHelper.buildDataSourceFactory(context, headers, null, zBooleanValue);
                        DashMediaSource.Factory dashFactory = new DashMediaSource.Factory(chunkSourceFactory, manifestDataSourceFactory)
                                .setDrmSessionManagerProvider(drmSessionProvider);
                        MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
                        mediaItemBuilder.setUri(uriParse);
                        mediaSource = dashFactory.createMediaSource(mediaItemBuilder.build());
                    }
                } else {
                    DefaultSsChunkSource.Factory chunkSourceFactory = new DefaultSsChunkSource.Factory(dataSourceFactory);
                    DefaultDataSourceFactory manifestDataSourceFactory = MediaSourceHelper.buildDataSourceFactory(context, headers, null, zBooleanValue);
                    SsMediaSource.Factory ssFactory = new SsMediaSource.Factory(chunkSourceFactory, manifestDataSourceFactory)
                            .setDrmSessionManagerProvider(drmSessionProvider);
                    MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
                    mediaItemBuilder.setUri(uriParse);
                    mediaSource = ssFactory.createMediaSource(mediaItemBuilder.build());
                }
                mediaSource.addEventListener(handler, cueListener);
            }
            Context context2 = this.context;
            List<ParcelableSettings> list3 = this.sideloadedTracks;
            MediaSource combinedMediaSource;
            // Sideloaded tracks are merged with the main source; a null or empty list plays
            // mediaSource alone.
            if (list3 != null && !list3.isEmpty()) {
                ArrayList<MediaSource> arrayList = new ArrayList<>();
                arrayList.add(mediaSource);
                for (int index = 0; index < list3.size(); index++) {
                    ParcelableSettings parcelableSettings = list3.get(index);
                    String file = parcelableSettings.label;
                    // Tracks with a null or empty label are skipped.
                    if (file != null && !file.isEmpty()) {
                        DataSource.Factory trackDataSourceFactory;
                        // Labels starting with http use a plain HTTP factory; other labels use
                        // DefaultDataSourceFactory, which also reads files, assets and content
                        // URIs, with HTTP as the fallback.
                        if (parcelableSettings.label.startsWith("http")) {
                            DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory();
                            trackDataSourceFactory = httpFactory;
                            httpFactory.setUserAgent(UserAgent.buildUserAgent(context2));
                        } else {
                            String userAgent = UserAgent.buildUserAgent(context2);
                            DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory();
                            httpFactory.setUserAgent(userAgent);
                            trackDataSourceFactory = new DefaultDataSourceFactory(context2, null, httpFactory);
                        }
                        String str3 = parcelableSettings.label;
                        if (!str3.startsWith("/") && !str3.contains("//")) {
                            ParcelableSettings.Builder builder3 = new ParcelableSettings.Builder(parcelableSettings);
                            builder3.label = "asset:///".concat(str3);
                            parcelableSettings = new ParcelableSettings(builder3);
                        }

                        MediaItem.SubtitleConfiguration trackItem = SubtitleConfigs.toSubtitleConfiguration(parcelableSettings);
                        // The track ID is "SIDELOADED" followed by the track's JSON, so the
                        // track's settings travel with its format.
                        String sideloadedTrack = "SIDELOADED" + TextTrackJson.toJson(parcelableSettings);
                        // C.TIME_UNSET leaves the subtitle source's duration unknown.
                        arrayList.add(new SingleSampleMediaSource.Factory(trackDataSourceFactory).setTrackId(sideloadedTrack)
                                .createMediaSource(trackItem, C.TIME_UNSET));
                    }
                }
                MediaSource[] mediaSourceArr = (MediaSource[]) arrayList.toArray(new MediaSource[0]);
                combinedMediaSource = new MergingMediaSource(mediaSourceArr);
            } else {
                combinedMediaSource = null;
            }
            Context context3 = this.context;
            MediaSource playerSource = combinedMediaSource != null ? combinedMediaSource : mediaSource;
            // Streaming players turn extension renderers on (mode 1) and append the text renderer
            // through TextRenderersFactory.
            exoPlayer = new ExoPlayer.Builder(context3).setPlaybackLooper(LooperProvider.getLooper())
                    .setRenderersFactory(new TextRenderersFactory(context3, textRenderer).setExtensionRendererMode(1))
                    .setTrackSelector(defaultTrackSelector).setLoadControl(loadControlA).build();
            exoPlayer.setMediaSource(playerSource);
            exoPlayer.prepare();
        }
        // Both branches join here: the bridge wraps the player and cueListener, and the session
        // wraps the bridge together with the track selector.
        this.playerHolder = new ExoPlayerEventBridge(exoPlayer, cueListener);
        PlaybackSession playbackMediaSource = new PlaybackSession(exoPlayer, this.playerHolder, defaultTrackSelector);
        this.playerSession = playbackMediaSource;
        PlayerContainer playerContainer2 = (PlayerContainer) this.adapter;
        playerContainer2.player = playbackMediaSource;
        // Releases anything waiting on the latch, now that the container holds the new player.
        playerContainer2.surfaceLatch.countDown();
        PlaybackSession playbackMediaSource2 = this.playerSession;
        // Example: a playbackSpeed of 1.5 plays at 1.5x with pitch left at 1.0.
        PlaybackParameters playbackParams = new PlaybackParameters(playbackSpeed);
        playbackMediaSource2.exoPlayer.setPlaybackParameters(playbackParams);
        // Playback never starts while the host is paused. The resume handler in onResume clears the
        // paused flag.
        this.playerSession.setPlayWhenReady(playWhenReady && !this.paused);
        ((ExoPlayerEventBridge) this.playerSession.eventSink).playerListeners.add(this);
        // Adds back a listener set earlier, so it follows the player across reloads.
        AnalyticsListener listener = this.analyticsListener;
        if (listener != null) {
            ((ExoPlayerEventBridge) this.playerSession.eventSink).player.addAnalyticsListener(listener);
        }
        // A start position of 0 or less starts at the default position; positive values are
        // milliseconds.
        if (startPosition > 0L) {
            this.playerSession.exoPlayer.seekTo(startPosition);
        } else {
            this.playerSession.exoPlayer.seekToDefaultPosition();
        }
        PlayerContainer playerContainer3 = (PlayerContainer) this.adapter;
        View view = playerContainer3.videoView;
        // Reuses the video view's surface when it is valid.
        if (view != null) {
            Surface surface = ((SurfaceProvider) view).getSurface2();
            if (surface != null && surface.isValid()) {
                ((PlaybackSession) playerContainer3.player).setSurface(surface);
            }
        }
        PlaybackSession session = this.playerSession;
        // If no valid surface was found, session.surface may be null, which clears the player's
        // video output.
        session.exoPlayer.setVideoSurface(session.surface);
        // releasePlayer removes both of these registrations.
        this.eventDispatcher.addListener(ControlsEventType.CONTROLBAR_VISIBILITY, this);
        this.fullscreendispatcher.addListener(FullscreenEventType.FULLSCREEN, this);
        // Posted so it runs on the main thread after initSubtitleView, which was posted to the
        // same handler earlier in this call when needed.
        this.mainHandler.post(() -> updateSubtitleStyle(null));
        // Observers receive the new session only when notifyListeners is true.
        for (LifecycleObserver commandListener : this.listeners) {
            if (notifyListeners) {
                commandListener.attachPlayer(this.playerSession);
            }
        }
        return this.playerSession;
    }

    @Override
    public final void onFullscreen2(AdStatus adStatus) {
        updateSubtitleStyle(adStatus);
    }

    /**
     * Acts once per ad break. After restoring the saved state it resets childIndex to -1 and ready
     * to false, so a second call does nothing.
     */
    public final void resumeAfterAd() {
        DetachablePlayerContainer detachablePlayerContainer = (DetachablePlayerContainer) this.adapter;
        if (detachablePlayerContainer.ready) {
            MediaSessionHandle containerPlayer = detachablePlayerContainer.player;
            if (containerPlayer != null) {
                ((PlaybackSession) containerPlayer).setSelectedTrack(0, detachablePlayerContainer.childIndex);
            }
            // Rebuilds the video view on the container's handler if the container has none.
            if (detachablePlayerContainer.videoView == null) {
                boolean rebuildViews = detachablePlayerContainer.config.config.useTextureView;
                detachablePlayerContainer.handler.post(new ViewSetupTask(detachablePlayerContainer, rebuildViews));
            }
            detachablePlayerContainer.childIndex = -1;
            detachablePlayerContainer.ready = false;
        }
    }

    @Override
    public final void onPlayerStateChanged(int state, boolean changed) {
        // Only a changed state equal to 3 posts a VisibilityTask with 4 to the container's
        // handler.
        if (changed && state == 3) {
            PlayerContainer playerContainer = (PlayerContainer) this.adapter;
            playerContainer.handler.post(new VisibilityTask(playerContainer, 4));
        }
    }

    @Override
    public final void onPause() {
        // Unregistering the receiver means no reload happens while paused, and loads keep
        // playWhenReady false until onResume.
        setAudioCapsEnabled(false);
        this.paused = true;
    }

    public final void releasePlayer(boolean detach) {
        sessionActive = false;
        this.sourceUrl = null;
        PlaybackSession session = this.playerSession;
        if (session != null) {
            // The session's surface is released and cleared before the player itself is released.
            Surface surface = session.surface;
            if (surface != null) {
                surface.release();
                session.surface = null;
            }
            session.exoPlayer.release();
            // Clearing playerSession lets the next loadMedia build a new player.
            this.playerSession = null;
            ((PlayerContainer) this.adapter).player = null;
        }
        this.eventDispatcher.removeListener(ControlsEventType.CONTROLBAR_VISIBILITY, this);
        this.fullscreendispatcher.removeListener(FullscreenEventType.FULLSCREEN, this);
        DetachablePlayerContainer detachablePlayerContainer = (DetachablePlayerContainer) this.adapter;
        // onDestroy passes true; onAudioCapabilitiesChanged passes false, so the container stays
        // attached for the reload that follows at once.
        if (detach) {
            detachablePlayerContainer.detachPlayer();
        }
        SubtitleView view = this.subtitleView;
        if (view != null) {
            // Clears any cues still on screen.
            view.setCues(null);
        }
    }

    @Override
    public final void onControlbarVisibility(AdEnabled adEnabled) {
        if (this.subtitleChild != null) {
            // Example: with a 10 px margin and a 40 px control bar, the bottom padding grows to 50
            // px while the bar is shown and returns to 10 px when it hides.
            if (adEnabled.enabled) {
                View view = this.subtitleChild;
                int margin = this.subtitleBottomMargin;
                view.setPadding(margin, margin, margin, this.controlBarHeight + margin);
            } else {
                View view2 = this.subtitleChild;
                int margin2 = this.subtitleBottomMargin;
                view2.setPadding(margin2, margin2, margin2, margin2);
            }
        }
    }

    public final void removeAnalyticsListener(AnalyticsListener listener) {
        // Detaches the stored listener from the live player, if there is one, and clears the field
        // so later loads do not add it again.
        if (this.playerSession != null && this.analyticsListener != null) {
            ((ExoPlayerEventBridge) this.playerSession.eventSink).player.removeAnalyticsListener(this.analyticsListener);
        }
        this.analyticsListener = null;
    }

    public final void setAudioCapsEnabled(boolean enabled) {
        // Repeated calls with the same value do nothing, guarded by receiverRegistered.
        if (enabled && !this.receiverRegistered) {
            this.audioCapsReceiver.register();
            this.receiverRegistered = true;
        } else if (!enabled && this.receiverRegistered) {
            this.audioCapsReceiver.unregister();
            this.receiverRegistered = false;
        }
    }

    @Override
    public final void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities) {
        // There is nothing to rebuild without a live session.
        if (this.playerSession == null) {
            return;
        }
        boolean playWhenReady = this.playerSession.exoPlayer.getPlayWhenReady();
        long currentPosition = this.playerSession.getCurrentPosition();
        // Captured before releasePlayer, which sets sourceUrl to null.
        String url = this.sourceUrl;
        releasePlayer(false);
        // The reload infers the content type again (-1), notifies observers, sets speed to 1.0 and
        // keeps the views; it returns early if the controller was destroyed.
        loadMedia(url, playWhenReady, currentPosition, true, -1, this.playlistItem, 1.0f, this.sideloadedTracks, false);
    }

    @Override
    public final void onPlayerError(Exception exception) {
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void onAdPlay(AdPriority adPriority) {
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Acts only when the size changes; a move that keeps width and height is ignored.
        if (view.getWidth() != oldRight - oldLeft || view.getHeight() != oldBottom - oldTop) {
            updateSubtitleStyle(new AdStatus(this.playerView.getPlayer(), ((MediaPlayer) this.playerView.getPlayer()).playbackState.fullscreen));
        }
    }

    public final void updateSubtitleStyle(AdStatus adStatus) {
        float fontScale = this.context.getResources().getConfiguration().fontScale;
        CaptioningManager captioningManager = (CaptioningManager) this.context.getSystemService("captioning");
        float scale = 1.0f;
        // Picks the caption scale: 1.5 when the system font scale is larger than the caption scale
        // and that caption scale is exactly 1 (including when captioning is off); otherwise the
        // caption scale when captioning is on, else 1.
        scaleLookup:
        {
            if (fontScale > ((captioningManager == null || !captioningManager.isEnabled()) ? 1.0f : captioningManager.getFontScale())) {
                CaptioningManager currentManager = (CaptioningManager) this.context.getSystemService("captioning");
                if ((currentManager != null && currentManager.isEnabled() ? currentManager.getFontScale() : 1.0f) == 1.0d) {
                    scale = 1.5f;
                    break scaleLookup;
                }
            }
            CaptioningManager captioningManager2 = (CaptioningManager) this.context.getSystemService("captioning");
            if (captioningManager2 != null && captioningManager2.isEnabled()) {
                scale = captioningManager2.getFontScale();
            }
        }
        // 0.0533 of the view height is the base size. Example: a system font scale of 1.3 with
        // captioning off gives scale 1.5 and a size of 0.07995; captioning on with scale 2.0 gives
        // 0.1066.
        float textSize = scale * 0.0533f;
        boolean portrait = this.context.getResources().getConfiguration().orientation == 1;
        if (adStatus != null) {
            // During an active ad in portrait (orientation 1), the size is cut to a third, for
            // example 0.07995 becomes 0.02665.
            if (adStatus.active && portrait) {
                this.subtitleView.setFractionalTextSize(textSize / 3.0f, true);
                return;
            }
        }
        this.subtitleView.setFractionalTextSize(textSize, true);
    }

    @Override
    public final void onResume() {
        // config.state 1 posts a VisibilityTask with 0; any other state posts one with 4.
        boolean playing = this.config.state == 1;
        PlayerContainer playerContainer = (PlayerContainer) this.adapter;
        playerContainer.handler.post(new VisibilityTask(playerContainer, playing ? 0 : 4));
        setAudioCapsEnabled(true);
        this.paused = false;
    }

    public interface PlayerCallbacks {
    }

    /**
     * Returns a new DefaultDrmSessionManager for each media item, all sending key requests through
     * the same DrmRequestHandler; the media item's own DRM settings are not read.
     */
    public final class DrmSessionProvider implements DrmSessionManagerProvider {
        public final MediaDrmCallback callback;

        public DrmSessionProvider(DrmRequestHandler drmRequestHandler) {
            this.callback = drmRequestHandler;
        }

        @Override
        public final DrmSessionManager get(MediaItem mediaItem) {
            return new DefaultDrmSessionManager.Builder().build(this.callback);
        }
    }
}
