/*
 * Runs one playback session on a media3 ExoPlayer for a single provider id and reports its
 * progress to a JavaScript side through the event evaluator held by mediaItemHolder. Callers
 * prepare an item with init or setSource, then call load or play; these reset the player and ask
 * the ExoPlaybackController to load media, and the controller later hands back a session through
 * attachPlayer. attachPlayer registers this object and a new MetadataReporter with the session's
 * event bridge and builds fresh caption and track selectors. Player callbacks for state, timeline,
 * video size, cues, errors and playback parameters update shared fields such as isLive, isDynamic,
 * timeRange, seekPositionMs and retryCount, which getDuration, getPosition and seek read back.
 * resetPlayer undoes that registration and clears the live-stream state, and it runs before each
 * new load and on stop and destroy.
 */
package app.playback.hls;

import android.content.Context;
import android.media.MediaCodec;
import android.os.Handler;
import android.util.Log;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Timeline;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.dash.manifest.DashManifest;
import androidx.media3.exoplayer.hls.HlsManifest;
import androidx.media3.exoplayer.hls.HlsTrackMetadataEntry;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer;
import androidx.media3.exoplayer.source.BehindLiveWindowException;
import androidx.media3.exoplayer.video.PlaceholderSurface;

import com.jwplayer.lifecycle.LifecycleEventDispatcher;

import core.AdContext;
import cast.CaptionsBridge;
import captions.CaptionSelector;
import core.ContextHolder;
import core.MediaPlayer;
import app.event.dispatch.AdTrackingDispatcher;
import app.event.dispatch.EventDispatcher;
import app.event.dispatch.SeekRangeEventDispatcher;
import ad.parser.PendingRequests;
import events.CaptionsEventType;
import app.events.MetadataEventHandler;
import app.events.PlaybackEventHandler;
import app.events.QualityEventHandler;
import hls.HlsPlaylistHandler;
import hls.MetadataCueEmitter;
import hls.PlayerRegistry;
import player.bridge.JsEventDispatcher;
import player.bridge.PlaybackStateTracker;
import player.bridge.TimePositionReporter;
import ad.json.TextTrackJson;
import ad.json.PlaylistItemMapper;
import ad.json.QualityLevelMapper;
import app.lifecycle.DestroyObserver;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.PauseObserver;
import app.lifecycle.ResumeObserver;
import listeners.LifecycleObserver;
import app.player.listener.PlaybackParametersListener;
import app.player.listener.TimelineListener;
import listeners.PlayerListener;
import locale.LanguageUtils;
import media.MediaItemHolder;
import app.playback.meta.OffsetProvider;
import app.metrics.TimedSession;
import app.metrics.TimingListener;
import ads.EdItemList;
import settings.SettingsEntry;
import app.playback.CueListener;
import app.playback.EventSink;
import app.playback.ExoPlaybackController;
import app.playback.ExoPlayerEventBridge;
import app.player2.DetachablePlayerContainer;
import app.playback.MediaLoader;
import app.playback.MediaSessionHandle;
import app.playback.PlaybackSession;
import app.playback.TrackSelectionManager;
import playbackerror.ErrorCode;
import playbackerror.IntPair;
import playbackerror.PlaybackErrorMapping;
import app.playlist.PlaylistItem;
import app.provider.AdPlayback;
import media.track.VideoQuality;
import playerevents.RangeEventType;
import playerevents.SeekRangeEvent;
import settings.ParcelableSettings;
import settings.PlayerSettings;
import state.PlaylistEntry;
import seek.SeekRange;
import urls.UrlResolver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the playback command interface together with the lifecycle and player-event listener
 * interfaces, so the same instance receives commands from callers and is registered as a listener
 * on the session it owns.
 */
public final class PlayerController extends BasePlayerController
        implements AdPlayback, DestroyObserver, PauseObserver, ResumeObserver, AdContext.Listener, PlaybackParametersListener,
        PlayerListener, LifecycleObserver, CueListener, TimelineListener {
    /**
     * Seek window in seconds, built by onTimelineChanged; it stays null until a timeline arrives
     * whose default position is set.
     */
    public SeekRange timeRange;
    public MediaSessionHandle player;
    public PlaylistItem adSchedule;
    public boolean itemLoadedSent;
    public boolean seeking;
    public TrackSelectionManager trackSelector;
    public CaptionSelector captionSelector;
    /**
     * Created anew for each session in attachPlayer; resetPlayer removes this same instance from
     * the session, so it should only be replaced there.
     */
    public MetadataReporter playerListener;
    /**
     * True when the manifest is an HLS playlist with no end tag or a DASH manifest marked dynamic;
     * resetPlayer clears it.
     */
    public boolean isDynamic;
    /**
     * Set only for dynamic streams whose window is longer than 120000 ms, and it changes how
     * getDuration, getPosition and computeSeekTarget treat time values.
     */
    public boolean isLive;
    /**
     * Read and written under this object's monitor; setSource sets it from playOnLoad and play
     * clears it.
     */
    public boolean playRequested;
    public long windowDurationMs;
    /**
     * True between onPause and onResume; play reads it to decide whether to start playing at once
     * or to queue a pause.
     */
    public boolean pendingResume;
    /**
     * Caption tracks from the playlist item whose sort order is 1, with labels resolved; passed to
     * loadMedia on each startPlayback.
     */
    public ArrayList sideloadedTracks;
    public MediaPlayer currentMedia;
    public boolean isAdRequest;
    public String audioGroup = null;
    /**
     * Tasks queued while the activity is paused; onResume posts only the last one and discards the
     * rest.
     */
    public ArrayList pendingTasks = new ArrayList<>();
    /**
     * Start offset in ms handed to loadMedia; setSource stores -1 when no start time is given,
     * stop sets 0, and the decoder retry path stores the last position.
     */
    public long startTimeMs = -1L;
    /**
     * Set by init and compared in setSource with the current playlist index of the media.
     */
    public int sourceType2 = 0;
    public float playbackRate = 1.0F;
    /**
     * -25000 is the marker that resetPlayer restores; onTimelineChanged replaces it with the live
     * edge once for long live windows, and seek stores the last target here.
     */
    public long seekPositionMs = -25000L;
    /**
     * Cleared by onPause and set again when playback reaches the ready state with playWhenReady;
     * while false, buffering is not reported as state 4.
     */
    public boolean shouldAutoLoad = true;
    public boolean isMuted = false;
    /**
     * Volume restored on unmute; volume() also writes here, so a change made while muted takes
     * effect on unmute.
     */
    public float volumeBeforeMute = 1.0F;
    public boolean seekToDefaultOnLive = true;
    /**
     * Number of restarts made after decoder failures; onPlayerError allows three before it reports
     * the error, and the count goes back to 0 once playback is ready and playing.
     */
    public int retryCount = 0;
    public final PlaybackStateTracker config;
    public final ContextHolder contextHolder;
    public final Handler mainHandler;
    public final MediaLoader playerManager;
    public final QualityEventHandler sessionHolder;
    public final Callback ttffTracker;
    public HlsPlaylistHandler trackLoader;
    public MetadataEventHandler sessionMetrics;
    public final PlaybackEventHandler eventSink;
    public final PlaylistItemMapper jsonParser;
    public CaptionsBridge subtitleSource;
    public PlayerRegistry analyticsService;
    public PlayerSettings captionParser;
    public AdTrackingDispatcher primaryOutput;
    public AdTrackingDispatcher secondaryOutput;
    public SeekRangeEventDispatcher dispatcherD;
    public final MetadataCueEmitter adEventQueue;
    public final TimePositionReporter progressPoller;
    /**
     * Shared holder of the controller that currently owns the display; load and play detach the
     * previous owner's surface before claiming it.
     */
    public PlayerLifecycleObserver activePlayerHolder;

    /**
     * Stores its collaborators, treats a null seekToDefaultOnLive as true, registers for pause,
     * resume and destroy lifecycle events, and points progressPoller back at this controller so
     * its ticks can read the position.
     */
    public PlayerController(ContextHolder contextHolder, LifecycleEventDispatcher eventDispatcher, Handler mainHandler,
            ExoPlaybackController playerManager, PlaybackStateTracker configuration, QualityEventHandler sessionHolder,
            Callback listener, HlsPlaylistHandler trackLoader, MetadataEventHandler sessionMetrics,
            PlaybackEventHandler eventSink, PlaylistItemMapper jsonParser, PlayerRegistry analyticsService,
            Boolean seekToDefaultOnLive, CaptionsBridge subtitleSource, PlayerSettings captionParser,
            AdTrackingDispatcher primaryOutput, AdTrackingDispatcher secondaryOutput,
            TimePositionReporter progressPoller, MediaItemHolder mediaItemHolder, UrlResolver urlResolver,
            PlayerLifecycleObserver activePlayerHolder, SeekRangeEventDispatcher dispatcherD,
            MetadataCueEmitter adEventQueue) {
        super(mediaItemHolder, urlResolver);
        this.config = configuration;
        this.contextHolder = contextHolder;
        this.mainHandler = mainHandler;
        this.playerManager = playerManager;
        this.sessionHolder = sessionHolder;
        this.ttffTracker = listener;
        this.trackLoader = trackLoader;
        this.sessionMetrics = sessionMetrics;
        this.eventSink = eventSink;
        this.jsonParser = jsonParser;
        this.subtitleSource = subtitleSource;
        this.analyticsService = analyticsService;
        this.captionParser = captionParser;
        this.primaryOutput = primaryOutput;
        this.secondaryOutput = secondaryOutput;
        this.dispatcherD = dispatcherD;
        this.adEventQueue = adEventQueue;
        if (seekToDefaultOnLive == null) {
            this.seekToDefaultOnLive = true;
        } else {
            this.seekToDefaultOnLive = seekToDefaultOnLive;
        }
        this.progressPoller = progressPoller;
        // Registration happens here, so the instance receives these lifecycle callbacks from
        // construction onward; ON_DESTROY leads to destroy.
        eventDispatcher.addObserver(LifecycleEvent.ON_PAUSE, this);
        eventDispatcher.addObserver(LifecycleEvent.ON_RESUME, this);
        eventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);
        progressPoller.player = this;
        this.activePlayerHolder = activePlayerHolder;
    }

    @Override
    public final void onDestroy() {
        this.destroy();
    }

    /**
     * When the rendered video format changes, finds the HLS audio group of the playing variant,
     * narrows the audio menu to that group if the group changed, then finds the video track that
     * matches the current format and reports it as the adaptive quality choice.
     */
    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        if (this.player instanceof PlaybackSession) {
            PlaybackSession exoPlayer = (PlaybackSession) this.player;
            ArrayList videoTrackList = exoPlayer.getTracks(0);
            int selectedIndex = exoPlayer.selectedIndex;
            Format format = exoPlayer.exoPlayer.getVideoFormat();
            // An empty string means no group was found; it still differs from the null that
            // resetPlayer and setSource leave in audioGroup, so the first call after either
            // refreshes the audio menu.
            String articulationGroup = "";
            if (format != null && format.metadata != null && format.metadata.length() > 0) {
                // The labelled break stops at the first variant, in any HLS metadata entry, that
                // names an audio group; later variants are not looked at.
                search:
                for (int i = 0; i < format.metadata.length(); i++) {
                    Metadata.Entry entry = format.metadata.get(i);
                    if (entry instanceof HlsTrackMetadataEntry) {
                        Iterator<HlsTrackMetadataEntry.VariantInfo> variants = ((HlsTrackMetadataEntry) entry).variantInfos
                                .iterator();

                        while (variants.hasNext()) {
                            HlsTrackMetadataEntry.VariantInfo variantInfo = variants.next();
                            if (variantInfo.audioGroupId != null) {
                                articulationGroup = variantInfo.audioGroupId;
                                break search;
                            }
                        }
                    }
                }
            }

            if (!articulationGroup.equals(this.audioGroup)) {
                this.audioGroup = articulationGroup;
                TrackSelectionManager selector = this.trackSelector;
                ArrayList audioTracks = ((PlaybackSession) selector.host).getTracks(1);
                // The audio selection goes back to index 0 because the audio track list is about
                // to be replaced.
                selector.selectedIndexes[1] = 0;
                // With no group and at least one audio track, the full list is offered; with no
                // group and no tracks, the else branch runs over an empty list and offers an empty
                // one.
                if (articulationGroup.isEmpty() && audioTracks.size() > 0) {
                    selector.updateAudioTracks(audioTracks);
                } else {
                    ArrayList<Format> groupTracks = new ArrayList<>();
                    // A track whose metadata has entries is added for each HLS entry whose groupId
                    // equals the group; a track with null metadata is always kept, and one with an
                    // empty metadata list is dropped.
                    for (Format audioTrack : (ArrayList<Format>) audioTracks) {
                        Metadata metadata = audioTrack.metadata;
                        if (metadata != null && metadata.length() > 0) {
                            for (int k = 0; k < audioTrack.metadata.length(); k++) {
                                Metadata.Entry entry = audioTrack.metadata.get(k);
                                if (entry instanceof HlsTrackMetadataEntry) {
                                    String groupId = ((HlsTrackMetadataEntry) entry).groupId;
                                    if (groupId != null && groupId.equals(articulationGroup)) {
                                        groupTracks.add(audioTrack);
                                    }
                                }
                            }
                            continue;
                        }
                        if (metadata == null) {
                            groupTracks.add(audioTrack);
                        }
                    }
                    selector.updateAudioTracks(groupTracks);
                }
            }

            // Matches on width, height and bitrate, where each bitrate is the average one or, when
            // that is 0 or less, the peak one; for example a current format of 1280x720 with
            // average -1 and peak 2500000 matches a 1280x720 track with average 2500000.
            for (int j = 0; j < videoTrackList.size(); ++j) {
                Format videoFormat = (Format) videoTrackList.get(j);
                boolean notSelected = selectedIndex != j;
                if (format != null && videoFormat.height == format.height && videoFormat.width == format.width) {
                    int trackBitrate = videoFormat.averageBitrate;
                    if (trackBitrate <= 0) {
                        trackBitrate = videoFormat.peakBitrate;
                    }
                    int currentBitrate = format.averageBitrate;
                    if (currentBitrate <= 0) {
                        currentBitrate = format.peakBitrate;
                    }
                    // Acts only when the matching track is not already the recorded selection, so
                    // repeated size callbacks for the same format send no new quality event; the
                    // loop stops at the first match.
                    if (trackBitrate == currentBitrate && notSelected) {
                        exoPlayer.selectedIndex = j;
                        VideoQuality currentVideoQuality = this.trackSelector.findQualityForFormat(format);
                        if (currentVideoQuality != null) {
                            TrackSelectionManager selector = this.trackSelector;
                            selector.jsBridge.setQuality(selector.mediaId, true,
                                    currentVideoQuality, "AUTO");
                        }
                        break;
                    }
                }
            }

        }
    }

    /**
     * Retries decoder failures by restarting from the last position, restarts on a
     * behind-live-window source error, and otherwise maps the root cause to a code pair and fires
     * an "error" event to the JavaScript side.
     */
    @Override
    public final void onPlayerError(Exception errorObj) {
        Throwable cause = errorObj;
        errorObj.printStackTrace();
        // At most three decoder restarts are made before the error is reported;
        // onPlayerStateChanged resets the count once playback is ready and playing.
        if (this.retryCount < 3) {
            boolean isExoError = errorObj instanceof ExoPlaybackException;
            boolean secureDecoderRequired = false;
            if (isExoError) {
                ExoPlaybackException exoError = (ExoPlaybackException) errorObj;
                // Type 1 is a renderer error in media3; the renderer cause chain is walked to the
                // first DecoderInitializationException, and its secureDecoderRequired flag decides
                // the retry.
                if (exoError.type == 1) {
                    for (Throwable rendererException = exoError.getRendererException(); rendererException
                            != null; rendererException = rendererException.getCause()) {
                        if (rendererException instanceof MediaCodecRenderer.DecoderInitializationException) {
                            secureDecoderRequired = ((MediaCodecRenderer.DecoderInitializationException) rendererException).secureDecoderRequired;
                            break;
                        }
                    }
                }
            }
            boolean codecError = false;
            if (!secureDecoderRequired && isExoError) {
                ExoPlaybackException exoError = (ExoPlaybackException) errorObj;
                // Type 2 is an unexpected error in media3; any MediaCodec.CodecException in its
                // cause chain counts as a codec failure.
                if (exoError.type == 2) {
                    for (Throwable unexpectedException = exoError.getUnexpectedException(); unexpectedException
                            != null; unexpectedException = unexpectedException.getCause()) {
                        if (unexpectedException instanceof MediaCodec.CodecException) {
                            codecError = true;
                            break;
                        }
                    }
                }
            }
            if (secureDecoderRequired || codecError) {
                ++this.retryCount;
                // The position is read before resetPlayer and converted from seconds to ms; the
                // cast applies before the multiply, so 12.7 s becomes 12 and then 12000 ms.
                double lastPosition = this.config.position;
                this.resetPlayer(true);
                this.startTimeMs = (long) lastPosition * 1000L;
                this.startPlayback(false);
                return;
            }
        }

        boolean behindLiveWindow = false;
        if (errorObj instanceof ExoPlaybackException) {
            ExoPlaybackException exoError = (ExoPlaybackException) errorObj;
            // Type 0 is a source error in media3; a BehindLiveWindowException anywhere in its
            // cause chain triggers a restart.
            if (exoError.type == 0) {
                for (Throwable sourceException = exoError.getSourceException(); sourceException
                        != null; sourceException = sourceException.getCause()) {
                    if (sourceException instanceof BehindLiveWindowException) {
                        behindLiveWindow = true;
                        break;
                    }
                }
            }
        }
        if (behindLiveWindow) {
            // The session surface is set again before the reset, and playback restarts with
            // shouldAutoLoad true; this path does not touch retryCount, so it has no restart
            // limit.
            PlaybackSession session = (PlaybackSession) this.player;
            session.exoPlayer.setVideoSurface(session.surface);
            this.resetPlayer(true);
            this.startPlayback(true);
            return;
        }

        HashMap errorCodes = PlaybackErrorMapping.exceptionToErrorCode;
        // Default code pair used when the cause class has no mapping.
        IntPair errorCodeTuple = new IntPair(270100, 6);

        // Unwraps ExoPlaybackException layers until reaching a cause of another type or one with
        // no further cause.
        while (cause.getCause() != null && cause instanceof ExoPlaybackException) {
            cause = cause.getCause();
        }

        // The lookup uses the exact class, so a subclass without its own entry keeps the default
        // pair.
        ErrorCode errorDetail = (ErrorCode) PlaybackErrorMapping.exceptionToErrorCode.get(cause.getClass());
        if (errorDetail != null) {
            // Case numbers are the enum ordinal plus one; case 2 adds the HTTP status to the base,
            // so a 404 response gives 271404, and case 9 picks a different pair when the decoder
            // exception carries no codec info.
            switch (errorDetail.ordinal() + 1) {
                case 1:
                    errorCodeTuple = new IntPair(271000, 6);
                    break;
                case 2:
                    errorCodeTuple = new IntPair(((HttpDataSource.InvalidResponseCodeException) cause).responseCode + 271000, 6);
                    break;
                case 3:
                    errorCodeTuple = new IntPair(271010, 6);
                    break;
                case 4:
                    errorCodeTuple = new IntPair(271020, 6);
                    break;
                case 5:
                    errorCodeTuple = new IntPair(271710, 6);
                    break;
                case 6:
                    errorCodeTuple = new IntPair(271720, 6);
                    break;
                case 7:
                    errorCodeTuple = new IntPair(271730, 6);
                    break;
                case 8:
                    errorCodeTuple = new IntPair(271740, 6);
                    break;
                case 9:
                    if (((MediaCodecRenderer.DecoderInitializationException) cause).codecInfo == null) {
                        errorCodeTuple = new IntPair(272002, 3);
                        break;
                    }
                    errorCodeTuple = new IntPair(272001, 6);
                    break;
                case 10:
                    errorCodeTuple = new IntPair(272003, 6);
                    break;
                case 11:
                    errorCodeTuple = new IntPair(274100, 6);
                    break;
                case 12:
                    errorCodeTuple = new IntPair(276005, 5);
                    break;
                case 13:
                    errorCodeTuple = new IntPair(276001, 5);
                    break;
                case 14:
                    errorCodeTuple = new IntPair(276002, 5);
                    break;
                case 15:
                    errorCodeTuple = new IntPair(276003, 5);
                    break;
                case 16:
                    errorCodeTuple = new IntPair(276004, 5);
                    break;
                case 17:
                    errorCodeTuple = new IntPair(274101, 6);
                    break;
                case 18:
                    errorCodeTuple = new IntPair(274102, 6);
                    break;
                case 19:
                    errorCodeTuple = new IntPair(274103, 6);
                    break;
                case 20:
                    errorCodeTuple = new IntPair(274104, 6);
                    break;
                case 21:
                    errorCodeTuple = new IntPair(274105, 6);
                    break;
                case 22:
                    errorCodeTuple = new IntPair(270101, 6);
                    break;
                case 23:
                    errorCodeTuple = new IntPair(270000, 6);
                    break;
                case 24:
                    errorCodeTuple = new IntPair(270001, 6);
                    break;
                case 25:
                    errorCodeTuple = new IntPair(270100, 6);
                    break;
                case 26:
                    errorCodeTuple = new IntPair(274300, 6);
                    break;
                case 27:
                    errorCodeTuple = new IntPair(373100, 6);
                    break;
                case 28:
                    errorCodeTuple = new IntPair(274200, 6);
                    break;
                case 29:
                    errorCodeTuple = new IntPair(274201, 6);
                    break;
                case 30:
                    errorCodeTuple = new IntPair(274202, 4);
                    break;
                case 31:
                    errorCodeTuple = new IntPair(274600, 4);
                    break;
                case 32:
                    errorCodeTuple = new IntPair(274000, 1);
                    break;
                case 33:
                    errorCodeTuple = new IntPair(274002, 3);
                    break;
                case 34:
                    errorCodeTuple = new IntPair(270102, 6);
                    break;
                default:
                    break;
            }
        }

        MediaItemHolder mediaItemHolder = this.mediaItemHolder;
        String provider = this.providerId;
        int errorType = errorCodeTuple.second;
        int errorCode = errorCodeTuple.first;
        PendingRequests errorRegistry = this.eventSink.playbackState;
        // The exception is cached under the current count, which then increments, so the id sent
        // to JavaScript is the count before the increment and can be used to look the exception
        // up.
        errorRegistry.cache.put(errorRegistry.count, errorObj);
        int errorId = errorRegistry.count++;
        JsEventDispatcher evaluator = mediaItemHolder.jsEvaluator;
        // Each string argument is wrapped in single quotes for the evaluator, while the numeric
        // code is passed as is.
        String eventName = String.format("'%s'", "error");
        String providerArg = String.format("'%s'", provider);
        String typeArg = String.format("'%s'", androidx.media3.exoplayer.drm.k_2.m(errorType));
        String codeArg = String.valueOf(errorCode);
        String idArg = String.format("'%s'", String.valueOf(errorId));
        evaluator.triggerEventWithManyArgs(eventName, providerArg, typeArg, codeArg, idArg);
        ((TimingListener) this.ttffTracker).reporter.reportException(errorObj);
    }

    /**
     * Reads the first window of a non-empty timeline to update the duration, seek range, dynamic
     * and live flags, and the initial live seek position.
     */
    @Override
    public final void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        if (!timeline.isEmpty()) {
            Timeline.Window window = new Timeline.Window();
            boolean isLongLiveWindow = false;
            timeline.getWindow(0, window);
            // Nothing is updated while the default position is at or below -9223372036854775807,
            // the value media3 uses for an unset time.
            if (!(window.getDefaultPositionMs() <= C.TIME_UNSET)) {
                this.windowDurationMs = window.getDurationMs();
                // Live windows use the duration as the range start, so a 300000 ms live window
                // gives the range 300 to 300, while a VOD window with default position 0 and
                // duration 600000 ms gives 0 to 600; the division truncates to whole seconds.
                long start = window.isLive() ? window.getDurationMs() : window.getDefaultPositionMs();
                this.timeRange = new SeekRange(start / 1000L, window.getDurationMs() / 1000L);
                // The seek range goes to JavaScript only when no play is pending, because play
                // sends it itself.
                if (!this.isPlayRequested()) {
                    this.mediaItemHolder.setSeekRange(this.providerId, this.timeRange.start, this.timeRange.end);
                }

                boolean dynamic;
                // Manifests that are neither HLS nor DASH count as static.
                if (manifest instanceof HlsManifest) {
                    dynamic = !((HlsManifest) manifest).mediaPlaylist.hasEndTag;
                } else if (manifest instanceof DashManifest) {
                    dynamic = ((DashManifest) manifest).dynamic;
                } else {
                    dynamic = false;
                }

                this.isDynamic = dynamic;
                // For example a dynamic 90000 ms window leaves isLive false, so getDuration
                // returns -1000, while a dynamic 300000 ms window sets isLive.
                if (dynamic && this.windowDurationMs > 120000L) {
                    isLongLiveWindow = true;
                }

                this.isLive = isLongLiveWindow;
                // Seeds the position only while it still holds the reset marker, so this happens
                // once per load; an end of 300 s gives 300000 ms.
                if (isLongLiveWindow && this.seekPositionMs == -25000L) {
                    this.seekPositionMs = this.timeRange.end * 1000L;
                }

                // Ad items and pending plays get no seek-range event here.
                if (!this.isAdRequest && !this.isPlayRequested()) {
                    this.dispatcherD.dispatch(RangeEventType.SEEK_RANGE,
                            new SeekRangeEvent(this.currentMedia, this.timeRange));
                }

            }
        }
    }

    /**
     * Unless the controller's sessionActive flag is set, records the current video track index,
     * moves the player onto a placeholder surface and detaches it from its container; load and
     * play call this on the previous display owner.
     */
    @Override
    public final void detachSurface() {
        ExoPlaybackController controller = (ExoPlaybackController) this.playerManager;
        if (!ExoPlaybackController.sessionActive) {
            DetachablePlayerContainer surfaceController = (DetachablePlayerContainer) controller.adapter;
            MediaSessionHandle surfacePlayer = surfaceController.player;
            if (surfacePlayer != null) {
                surfaceController.ready = true;
                surfaceController.childIndex = ((PlaybackSession) surfacePlayer).getSelectedTrackIndex(0);
                MediaSessionHandle currentPlayer = surfaceController.player;
                PlaceholderSurface surface = PlaceholderSurface.newInstance(surfaceController.context, false);
                ((PlaybackSession) currentPlayer).setSurface(surface);
                surfaceController.detachPlayer();
            }
        }
    }

    /**
     * Handles media3 playback states 3 (ready), 2 (buffering) and 4 (ended): manages the position
     * ticker, reports seeks and states, and on the first ready-while-playing builds the quality
     * and caption menus.
     */
    @Override
    public final void onPlayerStateChanged(int playbackState, boolean playWhenReady) {
        boolean isPaused = !playWhenReady;
        // Falls back to 1, the media3 idle state, when no player is attached.
        int exoPlaybackState = this.player == null ? 1 : ((PlaybackSession) this.player).exoPlayer.getPlaybackState();
        if (isPaused) {
            // Position ticks stop whenever playback is not requested and restart below only when
            // the player is both playing and ready.
            this.progressPoller.handler.removeCallbacks(this.progressPoller.positionTicker);
        }

        if (((PlaybackSession) this.player).exoPlayer.getPlayWhenReady() && exoPlaybackState == 3) {
            this.progressPoller.tick();
        }

        if (playbackState == 3) {
            this.reportSeeked();
            int state = this.config.state;
            // When the tracked state is 4 or 2 and playback is not requested, state 2 is reported,
            // the same value that pause() sends.
            if ((state == 4 || state == 2) && !playWhenReady) {
                this.mediaItemHolder.setPlaybackState(this.providerId, 2);
            }

            String provider = this.providerId;
            // itemLoaded fires once per load, since load clears itemLoadedSent.
            if (!this.itemLoadedSent) {
                this.itemLoadedSent = true;
                JsEventDispatcher evaluator = this.mediaItemHolder.jsEvaluator;
                String eventName = String.format("'%s'", "itemLoaded");
                String providerArg = String.format("'%s'", provider);
                evaluator.triggerEvent(eventName, providerArg);
            }

            if (playWhenReady) {
                this.retryCount = 0;
                MetadataCueEmitter cueEmitter = this.adEventQueue;
                // The ready flag is set before the queued cues are emitted in order and then
                // cleared.
                cueEmitter.ready = true;
                for (OffsetProvider offsetProvider : (ArrayList<OffsetProvider>) cueEmitter.pendingCues) {
                    cueEmitter.emitCue(offsetProvider);
                }
                cueEmitter.pendingCues.clear();

                TimingListener timingListener = (TimingListener) this.ttffTracker;
                // Startup time is sent once per listener: raw-ttff minus both parts of the
                // exclusion timer, with missing timers counted as 0; for example 1800 ms raw with
                // an exclusion of 300 + 200 ms sends 1300 ms.
                if (!timingListener.active) {
                    timingListener.reporter.endTimer("raw-ttff");
                    TimedSession rawTtff = (TimedSession) timingListener.reporter.timers.get("raw-ttff");
                    TimedSession exclusion = (TimedSession) timingListener.reporter.timers.get("ima-ttff-exclusion");
                    long excluded = exclusion != null ? exclusion.durationMs + exclusion.accumulatedMs : 0L;
                    TimedSession startupEvent = new TimedSession("ss");
                    startupEvent.recordDuration((rawTtff != null ? rawTtff.durationMs : 0L) - excluded);
                    timingListener.reporter.sendEvent(startupEvent);
                    timingListener.active = true;
                }

                TrackSelectionManager selector = this.trackSelector;
                // The selector is pointed at the current player, but the menus are built only once
                // per selector, guarded by audioReady, and only when there is at least one video
                // or audio track.
                MediaSessionHandle host = selector.host = this.player;
                if (!selector.audioReady) {
                    PlaybackSession session = (PlaybackSession) host;
                    ArrayList videoTracks = session.getTracks(0);
                    ArrayList audioTracks = session.getTracks(1);
                    ArrayList textTracks = session.getTracks(2);
                    if (videoTracks.size() > 0 || audioTracks.size() > 0) {
                        initialChoice: {
                            if (!videoTracks.isEmpty()) {
                                ArrayList levels = new ArrayList<>();
                                // An automatic entry is offered only when there is more than one
                                // video track to choose between.
                                if (videoTracks.size() > 1) {
                                    String autoLabel = selector.autoLabel;
                                    VideoQuality.Builder builder = new VideoQuality.Builder();
                                    builder.label = autoLabel;
                                    levels.add(new VideoQuality(builder));
                                }
                                for (int k = 0; k < videoTracks.size(); k++) {
                                    Format videoTrack = (Format) videoTracks.get(k);
                                    // Trick-play tracks are not offered as quality levels.
                                    if ((videoTrack.roleFlags & 0x4000) == 0) {
                                        int width = videoTrack.width;
                                        int height = videoTrack.height;
                                        int bitrate = videoTrack.averageBitrate;
                                        if (bitrate <= 0) {
                                            bitrate = videoTrack.peakBitrate;
                                        }
                                        VideoQuality.Builder builder = new VideoQuality.Builder();
                                        builder.width = width;
                                        builder.height = height;
                                        builder.bitrate = bitrate;
                                        builder.playlistPosition = k;
                                        levels.add(new VideoQuality(builder));
                                    }
                                }
                                // Sorting and then reversing gives the reverse of VideoQuality's
                                // natural order, and the copies below renumber index to match the
                                // menu position.
                                Collections.sort(levels);
                                Collections.reverse(levels);
                                selector.qualityLevels.clear();
                                for (int k = 0; k < levels.size(); k++) {
                                    LinkedList<VideoQuality> qualityLevels = selector.qualityLevels;
                                    VideoQuality.Builder builder = new VideoQuality.Builder((VideoQuality) levels.get(k));
                                    builder.index = k;
                                    qualityLevels.add(new VideoQuality(builder));
                                }
                                selector.selectedIndexes[0] = ((PlaybackSession) selector.host).getSelectedTrackIndex(0);
                                LinkedList<VideoQuality> qualityLevels = selector.qualityLevels;
                                MediaItemHolder holder = selector.jsBridge;
                                String selectorProvider = selector.mediaId;
                                JSONArray array = QualityLevelMapper.qualityLevelsToJson(qualityLevels);
                                JsEventDispatcher evaluator = holder.jsEvaluator;
                                String eventName = String.format("'%s'", "qualityLevels");
                                String providerArg = String.format("'%s'", selectorProvider);
                                String levelsArg = array.toString();
                                evaluator.triggerEventWithArgs(eventName, providerArg, levelsArg, "0");
                                // The initial choice follows the player's selected video track
                                // when that index is inside the list; an index past the end logs
                                // an error, and a negative index or an empty video list falls
                                // through to a zeroed quality labelled "0".
                                int initialIndex = selector.selectedIndexes[0];
                                if (initialIndex >= 0) {
                                    if (initialIndex < videoTracks.size()) {
                                        VideoQuality quality = selector
                                                .findQualityForFormat((Format) videoTracks.get(selector.selectedIndexes[0]));
                                        selector.jsBridge.setQuality(selector.mediaId, true, quality,
                                                "initial choice");
                                        break initialChoice;
                                    }
                                    Log.e("TrackSelector",
                                            "Expected ExoPlayer initial track was not available. Defaulting");
                                }
                            }
                            VideoQuality.Builder builder = new VideoQuality.Builder();
                            builder.width = 0;
                            builder.height = 0;
                            builder.bitrate = 0;
                            builder.label = "0";
                            VideoQuality quality = new VideoQuality(builder);
                            selector.jsBridge.setQuality(selector.mediaId, true, quality,
                                    "initial choice");
                        }
                        // With no video, the audio menu lists every audio track, as there is no
                        // variant group to filter by.
                        if (videoTracks.size() == 0) {
                            selector.selectedIndexes[1] = 0;
                            selector.updateAudioTracks(audioTracks);
                        }

                        CaptionSelector captions = selector.captionSelector;
                        ((PlaybackSession) captions.player).subtitlesEnabled = false;
                        String offLabel = ((Context) captions.contextHolder.context)
                                .getString(com.welbefen.iitsafalta.R.string.jwplayer_off);
                        String unknownLabel = ((Context) captions.contextHolder.context)
                                .getString(com.welbefen.iitsafalta.R.string.jwplayer_unknown_cc);
                        String selectedLabel = captions.selectedLabel;
                        // A label carried over from the previous session, other than the off
                        // label, takes priority over default flags.
                        boolean hasSelection = selectedLabel != null && !selectedLabel.equals(offLabel);
                        int defaultCount = 0;
                        for (int k = 0; k < textTracks.size(); k++) {
                            Format textTrack = (Format) textTracks.get(k);
                            boolean hasMimeType = textTrack != null && textTrack.sampleMimeType != null;
                            ParcelableSettings caption = null;
                            if (hasMimeType) {
                                String trackId;
                                boolean sideloaded;
                                if (textTrack != null && (trackId = textTrack.id) != null) {
                                    // Sideloaded tracks carry a JSON description after the
                                    // ten-character prefix; if it fails to parse, caption stays
                                    // null and the track is skipped.
                                    sideloaded = trackId.startsWith("SIDELOADED");
                                } else {
                                    sideloaded = false;
                                }
                                ParcelableSettings parsed;
                                if (sideloaded) {
                                    // The JSON description of a sideloaded track follows the prefix in its id.
                                    String json = textTrack.id.substring(10);
                                    try {
                                        parsed = TextTrackJson.parseTrack(new JSONObject(json));
                                        // A missing language is replaced with the unknown-caption
                                        // label so the menu always has text to show.
                                        if (parsed.language == null) {
                                            ParcelableSettings.Builder builder = new ParcelableSettings.Builder(parsed);
                                            builder.language = unknownLabel;
                                            parsed = new ParcelableSettings(builder);
                                        }
                                        caption = parsed;
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    String label = textTrack.label;
                                    // The label falls back to the language display name; if the id
                                    // has a colon and its second part contains the label, that
                                    // part replaces it, so id "1:English CC" with label "English"
                                    // becomes "English CC".
                                    String languageName = LanguageUtils.getDisplayName(textTrack.language, unknownLabel);
                                    String displayLanguage = Locale.getDefault().getDisplayLanguage(Locale.ENGLISH);
                                    if (textTrack.label == null) {
                                        label = languageName;
                                    }
                                    String id = textTrack.id;
                                    if (id != null && id.contains(":")) {
                                        String idLabel = textTrack.id.split(":")[1];
                                        if (idLabel.contains(label)) {
                                            label = idLabel;
                                        }
                                    }
                                    int selectionFlags = textTrack.selectionFlags;
                                    // A track with the autoselect flag (4) is default only if the
                                    // device language, named in English, equals the name
                                    // LanguageUtils gives; otherwise the default flag (1) decides.
                                    boolean isDefault = (selectionFlags & 4) != 0 ? displayLanguage.equals(languageName)
                                            : (selectionFlags & 1) != 0;
                                    ParcelableSettings.Builder builder = new ParcelableSettings.Builder();
                                    builder.setDefaultFlag(isDefault);
                                    builder.sortOrder = 1;
                                    builder.label = textTrack.id;
                                    builder.language = label;
                                    parsed = new ParcelableSettings(builder);
                                    caption = parsed;
                                }
                            }
                            // Tracks already in the menu by equals and forced tracks are skipped.
                            if (caption != null && !captions.captions.contains(caption)) {
                                Boolean hidden = caption.forced;
                                if (hidden == null || !hidden) {
                                    Boolean defaultFlag = caption.defaultFlag;
                                    boolean isDefault;
                                    if (defaultFlag != null) {
                                        isDefault = defaultFlag;
                                    } else {
                                        isDefault = false;
                                    }
                                    boolean matchesSelection = captions.selectedLabel.equals(caption.language);
                                    if (textTrack != null) {
                                        String mimeType = textTrack.sampleMimeType;
                                        if (mimeType != null && !mimeType.equals("application/cea-608")) {
                                            textTrack.sampleMimeType.equals("application/cea-708");
                                        }
                                    }
                                    if (isDefault) {
                                        defaultCount++;
                                    }
                                    // The off entry is added before the first real caption, so
                                    // menu index 0 is off and trackMapping maps each later menu
                                    // index to its position k in the text track list.
                                    if (captions.captions.isEmpty()) {
                                        ArrayList captionList = captions.captions;
                                        ParcelableSettings.Builder builder = new ParcelableSettings.Builder();
                                        builder.label = "off";
                                        builder.sortOrder = 1;
                                        builder.language = offLabel;
                                        builder.setDefaultFlag(false);
                                        captionList.add(new ParcelableSettings(builder));
                                    }
                                    captions.captions.add(caption);
                                    int menuIndex = captions.captions.size() - 1;
                                    captions.trackMapping.put(menuIndex, k);
                                    // Later matches overwrite earlier ones, so the last matching
                                    // track wins: the one matching the carried-over label, or
                                    // without one the last default track.
                                    if (hasSelection && matchesSelection || !hasSelection && isDefault) {
                                        captions.selectedIndex = menuIndex;
                                        captions.selectedTrack = k;
                                    }
                                }
                            }
                        }
                        // Listeners hear the selection only when some track was flagged default;
                        // two or more defaults also raise warning 386603.
                        if (defaultCount > 0) {
                            int selectedIndex = captions.selectedIndex;
                            captions.captionsListener.sendCaptionsChanged(selectedIndex);
                        }
                        if (defaultCount > 1) {
                            captions.warningReporter.reportWarning(386603,
                                    "More than 1 default caption track was specified. Only 1 or 0 default caption tracks may be specified to avoid this ambiguity.");
                        }
                        // The list is sent only when it holds more than the off entry.
                        if (captions.captions.size() > 1) {
                            ArrayList captionList = captions.captions;
                            int selectedIndex = captions.selectedIndex;
                            captions.captionsListener.sendCaptionsList(selectedIndex, captionList);
                        }
                        MediaSessionHandle captionPlayer = captions.player;
                        int selectedTrack = captions.selectedTrack;
                        ((PlaybackSession) captionPlayer).setSelectedTrack(2, selectedTrack);
                        if (captions.selectedTrack != -1) {
                            ((PlaybackSession) captions.player).subtitlesEnabled = true;
                        }
                        selector.audioReady = true;
                    }
                }

                this.mediaItemHolder.setPlaybackState(this.providerId, 1);
            }

            // Once true this stays true here; only onPause clears it.
            this.shouldAutoLoad = playWhenReady || this.shouldAutoLoad;
            return;
        }
        // Buffering is reported as state 4 only when auto-load is allowed and no play is pending.
        if (playbackState == 2 && this.shouldAutoLoad && !this.isPlayRequested()) {
            this.mediaItemHolder.setPlaybackState(this.providerId, 4);
            return;
        }
        // At the end of playback a pending seek is reported, the cue emitter is reset and position
        // ticks stop.
        if (playbackState == 4) {
            this.reportSeeked();
            this.mediaItemHolder.setPlaybackState(this.providerId, 6);
            this.adEventQueue.reset();
            this.progressPoller.handler.removeCallbacks(this.progressPoller.positionTicker);
        }

    }

    /**
     * Builds one entry per cue in the group and sends the same list, as caption text for the
     * current media, to both outputs.
     */
    @Override
    public final void onCues(CueGroup payload) {
        List cues = payload.cues;
        ArrayList captionCues = new ArrayList<>();
        for (Cue entry : (List<Cue>) cues) {
            CharSequence text = entry.text;
            captionCues.add(new SettingsEntry());
        }
        EventDispatcher eventDispatcher = this.primaryOutput;
        CaptionsEventType type = CaptionsEventType.CAPTION_TEXT;
        MediaPlayer media = this.currentMedia;
        eventDispatcher.dispatch(type, new EdItemList(media, captionCues));
        EventDispatcher eventDispatcher2 = this.secondaryOutput;
        MediaPlayer media2 = this.currentMedia;
        eventDispatcher2.dispatch(type, new EdItemList(media2, captionCues));
    }

    /**
     * Releases the internal player, unregisters every listener and stops the position ticker.
     */
    @Override
    public final void destroy() {
        this.resetPlayer(true);
        this.progressPoller.handler.removeCallbacks(this.progressPoller.positionTicker);
    }

    /**
     * Stops buffering from being reported as state 4 and makes play defer playback until onResume.
     */
    @Override
    public final void onPause() {
        this.shouldAutoLoad = false;
        this.pendingResume = true;
    }

    /**
     * A null value resets the rate to 1 through the player; otherwise the speed is stored, so
     * startPlayback reuses it on the next load, and sent as playbackRateChanged.
     */
    @Override
    public final synchronized void onPlaybackParametersChanged(PlaybackParameters params) {
        if (params == null) {
            this.setPlaybackRate(1.0F);
            return;
        }
        float speed = this.playbackRate = params.speed;
        JsEventDispatcher evaluator = this.mediaItemHolder.jsEvaluator;
        String eventName = String.format("'%s'", "playbackRateChanged");
        String providerArg = String.format("'%s'", this.providerId);
        String speedArg = String.valueOf(speed);
        evaluator.triggerEventWithArg(eventName, providerArg, speedArg);
    }

    /**
     * Returns the media loader passed to the constructor.
     */
    @Override
    public final MediaLoader getVideoSize() {
        return this.playerManager;
    }

    @Override
    public final int getBufferPercentage() {
        // Reports 0 when no player is attached.
        return this.player != null ? ((PlaybackSession) this.player).exoPlayer.getBufferedPercentage() : 0;
    }

    /**
     * Short dynamic windows give -1000, long live windows give the negated window duration, for
     * example -300000 for 300000 ms, and on-demand media gives the player duration; 0 without a
     * player.
     */
    @Override
    public final synchronized long getDuration() {
        if (this.player != null) {
            if (this.isDynamic && !this.isLive) {
                return -1000L;
            }
            if (this.isLive) {
                return ((PlaybackSession) this.player).getDuration() * -1L;
            }
            return ((PlaybackSession) this.player).getDuration();
        }
        return 0L;
    }

    /**
     * On-demand media uses the player position; dynamic streams use seekPositionMs instead, and
     * long live streams with a positive seekPositionMs add it to the negative duration, so -300000
     * + 280000 gives -20000, meaning 20 s behind the live edge.
     */
    @Override
    public final synchronized long getPosition() {
        if (this.player == null) {
            return 0L;
        }
        double time = !this.isLive && !this.isDynamic ? ((PlaybackSession) this.player).getCurrentPosition()
                : this.seekPositionMs;
        return (long) (this.isLive && this.seekPositionMs > 0L ? this.getDuration() + this.seekPositionMs : time);
    }

    /**
     * Parses the source JSON into the playlist item and flags ad items by an "adType" key; on a
     * parse failure adSchedule stays null and isAdRequest keeps its previous value.
     */
    @Override
    public final void init(String sourceUrl, String providerId, int sourceType) {
        this.adSchedule = null;

        try {
            JSONObject source = new JSONObject(sourceUrl);
            this.adSchedule = this.jsonParser.parseItem(source);
            this.isAdRequest = source.has("adType");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.providerId = providerId;
        this.sourceType2 = sourceType;
    }

    @Override
    public final boolean isAudioFile() {
        if (this.player == null) {
            return false;
        } else {
            ArrayList audioTracks = ((PlaybackSession) this.player).getTracks(1);
            ArrayList videoTracks = ((PlaybackSession) this.player).getTracks(0);
            ArrayList imageTracks = ((PlaybackSession) this.player).getTracks(2);
            // Group 2 is the one onPlayerStateChanged reads as text tracks, so a file counts as
            // audio only when it has audio and neither video nor text tracks.
            return !audioTracks.isEmpty() && videoTracks.isEmpty() && imageTracks.isEmpty();
        }
    }

    @Override
    public final void setPlayer(MediaPlayer mediaItem) {
        this.currentMedia = mediaItem;
    }

    @Override
    public final synchronized long getCurrentPosition() {
        return this.player != null ? ((PlaybackSession) this.player).getCurrentPosition() : 0L;
    }

    /**
     * Converts seconds to ms and counts negative values back from the end; on-demand targets are
     * capped at the duration, while live targets are not capped.
     */
    public final long computeSeekTarget(float position) {
        long target = (long) (position * 1000.0F);
        long duration = this.getDuration();
        if (this.isLive) {
            // With a live duration of -300000, a position of -20 gives 300000 - 20000 = 280000.
            if (target < 0L) {
                return Math.abs(duration) + target;
            }
            return target;
        }
        // With a duration of 600000, -30 gives 570000 and 700 is capped to 600000.
        if (target < 0L) {
            return duration + target;
        }
        return Math.min(target, duration);
    }

    /**
     * Reports state 3, and when no play is pending starts the raw startup timer and takes over the
     * display from any other controller, then clears the per-load flags and restarts loading
     * without auto-play.
     */
    @Override
    public final void load() {
        this.mediaItemHolder.setPlaybackState(this.providerId, 3);
        if (!this.isPlayRequested()) {
            ((TimingListener) this.ttffTracker).startRawTtff();
            PlayerLifecycleObserver holder = this.activePlayerHolder;
            AdPlayback activePlayer = holder.playerController;
            if (activePlayer != null && activePlayer != this) {
                activePlayer.detachSurface();
            }
            holder.playerController = this;
        }

        this.itemLoadedSent = false;
        this.seeking = false;
        this.resetPlayer(true);
        this.startPlayback(false);
    }

    /**
     * Registers this controller with the loader, which resetPlayer undoes, and loads the URL,
     * source type, start offset, item, rate and sideloaded tracks stored by setSource and init.
     */
    public final void startPlayback(boolean shouldAutoLoad) {
        String mediaUrl = this.sourceUrl;
        int sourceType = this.sourceType;
        long startTimeMs = this.startTimeMs;
        this.mediaItemHolder.setPlaybackState(this.providerId, 3);
        ((ExoPlaybackController) this.playerManager).listeners.add(this);
        MediaLoader loader = this.playerManager;
        PlaylistItem item = this.adSchedule;
        float rate = this.playbackRate;
        ArrayList tracks = this.sideloadedTracks;
        boolean requested = this.isPlayRequested();
        ((ExoPlaybackController) loader).loadMedia(mediaUrl, shouldAutoLoad, startTimeMs, true, sourceType, item,
                rate, tracks, requested);
    }

    @Override
    public final void mute(boolean shouldMute) {
        // Without a player the call is ignored and isMuted keeps its old value.
        if (this.player != null) {
            this.isMuted = shouldMute;
            if (shouldMute) {
                // The current volume is saved first so unmuting restores it.
                this.volumeBeforeMute = ((PlaybackSession) this.player).exoPlayer.getVolume();
                ((PlaybackSession) this.player).exoPlayer.setVolume(0.0F);
            } else {
                float innerVolume = this.volumeBeforeMute;
                ((PlaybackSession) this.player).exoPlayer.setVolume(innerVolume);
            }

        }
    }

    /**
     * Clears the live-stream state, releases the internal player and removes every listener that
     * startPlayback and attachPlayer added for this controller, including the current
     * MetadataReporter; the HLS playlist handler's timeline registration is not removed here.
     */
    public final void resetPlayer(boolean clearInternalPlayer) {
        this.isLive = false;
        this.isDynamic = false;
        this.windowDurationMs = 0L;
        this.seekPositionMs = -25000L;
        ((ExoPlaybackController) this.playerManager).releasePlayer(clearInternalPlayer);
        ((ExoPlaybackController) this.playerManager).listeners.remove(this);
        if (this.player != null) {
            ((ExoPlayerEventBridge) ((PlaybackSession) this.player).eventSink).playbackParamListeners.remove(this);
            ((ExoPlayerEventBridge) ((PlaybackSession) this.player).eventSink).playerListeners.remove(this);
            ((ExoPlayerEventBridge) ((PlaybackSession) this.player).eventSink).cueListeners.remove(this);
            EventSink eventSource = ((PlaybackSession) this.player).eventSink;
            MetadataReporter reporter = this.playerListener;
            ((ExoPlayerEventBridge) eventSource).playerListeners.remove(reporter);
            ((ExoPlayerEventBridge) ((PlaybackSession) this.player).eventSink).timelineListeners.remove(this);
            ((ExoPlayerEventBridge) ((PlaybackSession) this.player).eventSink).metadataSink = null;
            this.player = null;
        }

        this.audioGroup = null;
    }

    public final boolean hasAudioWithoutVideo() {
        if (this.player == null) {
            return false;
        } else {
            ArrayList audioTracks = ((PlaybackSession) this.player).getTracks(1);
            ArrayList videoTracks = ((PlaybackSession) this.player).getTracks(0);
            return !audioTracks.isEmpty() && videoTracks.isEmpty();
        }
    }

    @Override
    public final void attachPlayer(MediaSessionHandle newPlayer) {
        // Pending messages of the playlist handler are cancelled before it is pointed at the new
        // session.
        this.player = newPlayer;
        if (newPlayer instanceof PlaybackSession) {
            HlsPlaylistHandler loader = this.trackLoader;
            PlaybackSession session = (PlaybackSession) newPlayer;
            loader.cancelPendingMessages();
            loader.loader = session;
        }

        MediaSessionHandle current;
        this.playerListener = new MetadataReporter(current = this.player, this.mediaItemHolder, this.sessionMetrics,
                this.analyticsService, this.providerId, this.currentMedia, this.adEventQueue);
        ((ExoPlayerEventBridge) ((PlaybackSession) current).eventSink).playerListeners.add(this);
        ((ExoPlayerEventBridge) ((PlaybackSession) this.player).eventSink).timelineListeners.add(this);
        EventSink timelineSource = ((PlaybackSession) this.player).eventSink;
        HlsPlaylistHandler loader = this.trackLoader;
        ((ExoPlayerEventBridge) timelineSource).timelineListeners.add(loader);
        ((ExoPlayerEventBridge) ((PlaybackSession) this.player).eventSink).cueListeners.add(this);
        EventSink eventSource = ((PlaybackSession) this.player).eventSink;
        MetadataReporter reporter = this.playerListener;
        ((ExoPlayerEventBridge) eventSource).metadataSink = reporter;
        ((ExoPlayerEventBridge) eventSource).playerListeners.add(reporter);
        ((ExoPlayerEventBridge) ((PlaybackSession) this.player).eventSink).playbackParamListeners.add(this);
        String offLabel = ((Context) this.contextHolder.context)
                .getString(com.welbefen.iitsafalta.R.string.jwplayer_off);
        // Carries the caption choice over: the language of the previously selected menu entry, or
        // the off label when there is no old selector, the index is out of range or the language
        // is null.
        CaptionSelector previous = this.captionSelector;
        String language;
        if (previous != null) {
            ArrayList captions = previous.captions;
            int selectedIndex = previous.selectedIndex;
            if (selectedIndex >= 0 && selectedIndex < captions.size()) {
                language = ((ParcelableSettings) captions.get(selectedIndex)).language;
                if (language == null) {
                    language = offLabel;
                }
            } else {
                language = offLabel;
            }
        } else {
            language = offLabel;
        }

        CaptionSelector oldSelector = this.captionSelector;
        // An index above 0 means a real track was selected, since entry 0 is off, so listeners are
        // told captions went off before the selector is replaced.
        if (oldSelector != null && oldSelector.selectedIndex > 0) {
            oldSelector.captionsListener.sendCaptionsChanged(0);
        }

        this.captionSelector = new CaptionSelector(this.contextHolder, this.player,
                this.eventSink, this.subtitleSource, language);
        // The new track selector shares the new caption selector; the session holder, when
        // present, is pointed at it.
        TrackSelectionManager selector = this.trackSelector = new TrackSelectionManager(this.player,
                this.mediaItemHolder, this.providerId, this.captionSelector, this.contextHolder, this.mainHandler);
        QualityEventHandler sessionHolder = this.sessionHolder;
        if (sessionHolder != null) {
            sessionHolder.playlist = selector;
        }

        // The configured mute state is applied only now that a player is attached, because mute
        // ignores calls without one.
        this.mute(this.config.muted);
        JsEventDispatcher evaluator = this.mediaItemHolder.jsEvaluator;
        String eventName = String.format("'%s'", "startTimers");
        String providerArg = String.format("'%s'", this.providerId);
        evaluator.triggerEvent(eventName, providerArg);
    }

    /**
     * Does nothing without a player; otherwise stops playback and reports state 2.
     */
    @Override
    public final void pause() {
        if (this.player != null) {
            ((PlaybackSession) this.player).setPlayWhenReady(false);
            this.mediaItemHolder.setPlaybackState(this.providerId, 2);
        }
    }

    /**
     * Takes over the display, resumes the controller after an ad, restarts the startup timer for a
     * pending play and clears that flag, publishes the seek range for non-ad items, then plays or
     * loads.
     */
    @Override
    public final void play() {
        PlayerLifecycleObserver holder = this.activePlayerHolder;
        AdPlayback activePlayer = holder.playerController;
        if (activePlayer != null && activePlayer != this) {
            activePlayer.detachSurface();
        }
        holder.playerController = this;
        ((ExoPlaybackController) this.playerManager).resumeAfterAd();
        if (this.isPlayRequested()) {
            ((TimingListener) this.ttffTracker).startRawTtff();
            synchronized (this) {
                this.playRequested = false;
            }
        }

        if (this.timeRange != null && !this.isAdRequest) {
            this.mediaItemHolder.setSeekRange(this.providerId, this.timeRange.start, this.timeRange.end);
            this.dispatcherD.dispatch(RangeEventType.SEEK_RANGE,
                    new SeekRangeEvent(this.currentMedia, this.timeRange));
        }

        boolean shouldAutoPlay;
        MediaPlayer media;
        // During an activity pause, with autostart off and no active ad break, the media is
        // prepared without playing and a pause is queued for onResume.
        if (this.pendingResume && !(media = this.currentMedia).config.autostart
                && !media.adBreakController.isActive()) {
            shouldAutoPlay = false;
        } else {
            shouldAutoPlay = true;
        }
        // An attached player only has playWhenReady changed; otherwise a fresh load starts, with
        // resetPlayer(false) passed to the loader's release.
        if (this.player != null) {
            ((ExoPlaybackController) this.playerManager).showSubtitleView();
            ((PlaybackSession) this.player).setPlayWhenReady(shouldAutoPlay);
        } else {
            ((ExoPlaybackController) this.playerManager).showSubtitleView();
            this.resetPlayer(false);
            this.startPlayback(shouldAutoPlay);
        }

        if (!shouldAutoPlay) {
            this.pendingTasks.add((Runnable) this::pause);
        }
    }

    /**
     * Synchronized so reads see the value written by setSource and play on other threads.
     */
    public final synchronized boolean isPlayRequested() {
        return this.playRequested;
    }

    /**
     * Fires once per seek, as seeking is cleared first; the position is in seconds, so -20000 ms
     * becomes -20.0.
     */
    public final void reportSeeked() {
        if (this.seeking) {
            this.seeking = false;
            double shiftedPosition = this.getPosition() / 1000.0;
            JsEventDispatcher evaluator = this.mediaItemHolder.jsEvaluator;
            String eventName = String.format("'%s'", "seeked");
            String providerArg = String.format("'%s'", this.providerId);
            String positionArg = String.valueOf(shiftedPosition);
            evaluator.triggerEventWithArg(eventName, providerArg, positionArg);
        }

    }

    /**
     * Converts the requested position and the stored position to targets; on a live stream a
     * request equal to the stored position seeks to the default position when seekToDefaultOnLive
     * is set, otherwise the absolute target is sought and remembered.
     */
    @Override
    public final void seek(float seekPosition) {
        this.seeking = true;
        long position = this.computeSeekTarget(seekPosition);
        // The stored ms value is divided back to whole seconds first, so for example 280000 ms
        // becomes 280 s and then 280000 ms again through computeSeekTarget.
        long seekBasePoint = this.computeSeekTarget(this.seekPositionMs / 1000L);
        if (this.player != null && position < Long.MAX_VALUE) {
            if (this.isLive && position == seekBasePoint && this.seekToDefaultOnLive) {
                this.seekPositionMs = this.windowDurationMs;
                this.mediaItemHolder.onSeek(this.providerId);
                ((PlaybackSession) this.player).exoPlayer.seekToDefaultPosition();
                return;
            }
            this.mediaItemHolder.onSeek(this.providerId);
            // A negative target is made positive before it is passed to the player.
            position = Math.abs(position);
            ((PlaybackSession) this.player).exoPlayer.seekTo(position);
            this.seekPositionMs = position;
        }
    }

    @Override
    public final void setCurrentAudioTrack(int trackIndex) {
        // Track group 1 holds audio tracks, the same group used for the audio menu.
        this.trackSelector.selectTrack(1, trackIndex);
    }

    @Override
    public final void setCurrentQuality(int trackIndex) {
        // Track group 0 holds video tracks, the same group used for the quality menu.
        this.trackSelector.selectTrack(0, trackIndex);
    }

    @Override
    public final void setPlaybackRate(float rate) {
        // Without a player the rate is not applied; the new speed reaches JavaScript through
        // onPlaybackParametersChanged.
        if (this.player != null) {
            PlaybackParameters nextParams = new PlaybackParameters(rate);
            ((PlaybackSession) this.player).exoPlayer.setPlaybackParameters(nextParams);
        }

    }

    /**
     * Stores everything startPlayback needs: the resolved URL, rate, start offset in ms, the
     * parsed item and its sideloaded caption tracks, and whether to play on load.
     */
    @Override
    public final void setSource(String contentUrl, String providerId, String playlistItemJson, float startTimePosition,
            boolean playOnLoad, float playbackRate) {
        super.setSource(contentUrl, providerId, playlistItemJson, startTimePosition, playOnLoad, playbackRate);
        this.audioGroup = null;
        int currentIndex = this.currentMedia.playbackState.currentIndex;
        boolean sameItem = this.sourceType2 == currentIndex;
        // Cues are emitted at once only when playing on load and sourceType2 equals the media's
        // current playlist index.
        this.adEventQueue.ready = playOnLoad && sameItem;
        this.sourceUrl = this.eventLogger.resolve(contentUrl);
        this.playbackRate = playbackRate;
        // For example 12.5 s becomes 12500 ms, and the value -1 stays -1.
        this.startTimeMs = startTimePosition != -1.0F ? (int) (startTimePosition * 1000.0F) : -1L;
        this.adSchedule = null;

        try {
            this.adSchedule = this.jsonParser.parseItem(new JSONObject(playlistItemJson));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // If parsing fails, sideloadedTracks keeps the list from the previous item.
        if (this.adSchedule != null) {
            ArrayList externalTracks = new ArrayList<>();
            for (ParcelableSettings browserCaptionTrack : this.adSchedule.getCaptions()) {
                if (browserCaptionTrack.getSortOrder() == 1) {
                    ParcelableSettings.Builder builder = new ParcelableSettings.Builder(browserCaptionTrack);
                    builder.label = this.eventLogger.resolve(browserCaptionTrack.label);
                    externalTracks.add(new ParcelableSettings(builder));
                }
            }

            this.sideloadedTracks = externalTracks;
        }

        synchronized (this) {
            this.playRequested = playOnLoad;
        }
    }

    @Override
    public final void setSubtitlesTrack(int i) {
        TrackSelectionManager selector = this.trackSelector;
        // Ignored until attachPlayer has created a selector; group 2 holds text tracks.
        if (selector != null) {
            selector.selectTrack(2, i);
        }

    }

    @Override
    public final void stop() {
        // Releases the player; the next load starts from offset 0.
        this.resetPlayer(true);
        this.startTimeMs = 0L;
    }

    /**
     * Without a player nothing happens; otherwise the value becomes the restore volume, is applied
     * only when not muted, and is reported to JavaScript either way.
     */
    @Override
    public final void volume(float volume) {
        if (this.player == null) {
            return;
        }
        this.volumeBeforeMute = volume;
        if (!this.isMuted) {
            ((PlaybackSession) this.player).exoPlayer.setVolume(volume);
        }

        JsEventDispatcher evaluator = this.mediaItemHolder.jsEvaluator;
        String eventName = String.format("'%s'", "volume");
        String providerArg = String.format("'%s'", this.providerId);
        String volumeArg = String.valueOf(volume);
        evaluator.triggerEventWithArg(eventName, providerArg, volumeArg);
    }

    @Override
    public final void onResume() {
        // Only the most recent queued task is posted to the main handler, and the queue is then
        // emptied.
        this.pendingResume = false;
        if (!this.pendingTasks.isEmpty()) {
            ArrayList tasks = this.pendingTasks;
            Runnable run = (Runnable) tasks.get(tasks.size() - 1);
            this.mainHandler.post(run);
            this.pendingTasks.clear();
        }

    }

    @Override
    public final void onIdle() {
    }

    /**
     * Marker type with no members; the instance stored in ttffTracker is cast to TimingListener
     * wherever it is used.
     */
    public interface Callback {
    }
}
