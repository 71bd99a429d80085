package player.bridge;

import androidx.annotation.NonNull;

import app.event.dispatch.AdEventDispatcher;
import app.event.dispatch.AdTrackingDispatcher;
import dispatch.FullscreenEventDispatcher;
import app.event.dispatch.MetadataEventDispatcher;
import app.event.dispatch.PlaybackEventDispatcher;
import dispatch.PlayerEventDispatcher;
import dispatch.PlaylistEventDispatcher;
import app.event.dispatch.ProgressEventDispatcher;
import dispatch.QualityEventDispatcher;
import dispatch.SetupEventDispatcher;
import dispatch.TimeEventDispatcher;
import app.event.dispatch.TimelineEventDispatcher;
import dispatch.VolumeEventDispatcher;
import app.events2.AdBreakEndEvent;
import app.events2.AdCompleteEvent;
import app.events2.AdImpressionEvent;
import app.events2.AdPauseEvent;
import app.events2.AdPlayEvent;
import app.events2.AdTimeEvent;
import app.events2.AudioTrackChangedEvent;
import app.events2.AudioTracksEvent;
import app.events2.BufferChangeEvent;
import app.events2.BufferEvent;
import app.events2.CaptionsChangedEvent;
import app.events2.CaptionsListEvent;
import app.events2.CaptionsListener;
import app.events2.CastEvent;
import app.events2.CompleteEvent;
import listeners.ControlsbarVisibilityEvent;
import app.events2.ErrorEvent;
import listeners.FullscreenEvent;
import listeners.FullscreenEvent2;
import app.events2.IdleEvent;
import app.events2.LevelsChangedEvent;
import app.events2.LevelsEvent;
import listeners.LoopListener;
import app.events2.PauseEvent;
import app.events2.PlaybackRateChangedEvent;
import listeners.PlaylistCompleteEvent;
import listeners.RequestAdEvent;
import app.events2.SeekedEvent;
import app.events2.SetupErrorEvent;
import app.events2.TimeEvent;
import app.events2.ViewableEvent;
import app.events2.VisualQualityEvent;
import app.media.track.MediaRendition;
import app.playlist.PlaylistItem;
import events.AdEventType;
import events.AudioTrackEventType;
import events.BufferEventType;
import events.CaptionsEventType;
import events.CastEventType;
import events.ControlsEventType;
import events.FullscreenEventType;
import events.PlaybackEventType;
import events.PlaylistEventType;
import events.QualityEventType;
import events.SeekEventType;
import events.SetupEventType;
import events.VolumeEventType;
import media.track.VideoQuality;
import configuration.MediaRequest;
import settings.ParcelableSettings;
import ads.AdCount;
import ads.AdDelay;
import ads.AdEnabled;
import ads.AdFlag;
import ads.AdFrames;
import ads.AdIndex;
import ads.AdIndexedItem;
import ads.AdLevel;
import ads.AdListCount;
import ads.AdListWithCount;
import ads.AdLive;
import ads.AdNamedCode;
import ads.AdPoint;
import ads.AdPriority;
import ads.AdRange;
import ads.AdRank;
import ads.AdRef;
import ads.AdScale;
import ads.AdSequence;
import ads.AdSized;
import ads.AdSpan;
import ads.AdStatus;
import ads.AdToggle;
import ads.AdWeight;
import ads.AdDetail;
import ads.AdError2;
import ads.IdItemList;

import java.util.List;

/**
 * Mirrors player state from the dispatched events so it can be read synchronously; every field
 * holds the last value reported.
 */
public final class PlaybackStateTracker implements
        AdBreakEndEvent,
        AdCompleteEvent,
        AdImpressionEvent,
        AdPauseEvent,
        AdPlayEvent,
        AdTimeEvent,
        CastEvent,
        AudioTrackChangedEvent,
        AudioTracksEvent,
        BufferChangeEvent,
        BufferEvent,
        CaptionsChangedEvent,
        CaptionsListEvent,
        CompleteEvent,
        ControlsbarVisibilityEvent,
        ErrorEvent,
        FullscreenEvent2,
        IdleEvent,
        LevelsChangedEvent,
        LevelsEvent,
        LoopListener,
        PauseEvent,
        RequestAdEvent,
        PlaybackRateChangedEvent,
        CaptionsListener,
        PlaylistCompleteEvent,
        SeekedEvent,
        SetupErrorEvent,
        TimeEvent,
        ViewableEvent,
        VisualQualityEvent,
        FullscreenEvent,
        AdConfig {

    public PlaylistItem currentPlaylistItem;
    public int currentIndex;
    public int captionIndex;
    public List<PlaylistItem> audioTracks;
    public List<MediaRendition> captionTracks;
    public List<ParcelableSettings> captionCues;
    public List<VideoQuality> qualityLevels;

    public double duration;
    public double bufferedPosition;
    public boolean muted;
    public boolean hasNextItem;
    public boolean fullscreen;
    // State code, updated by the playback and ad callbacks below
    public int state = 1;
    public boolean controlsVisible;
    public boolean isLive;
    public double playbackRate = 1.0;
    public double position;
    public int seekOffset;
    public boolean transitioning;
    public MediaRequest config;

    public PlaybackStateTracker(@NonNull PlayerEventDispatcher playbackEventDispatcher,
                                @NonNull AdEventDispatcher adEventDispatcher,
                                @NonNull PlaybackEventDispatcher audioTracksEventDispatcher,
                                @NonNull TimelineEventDispatcher bufferEventDispatcher,
                                @NonNull AdTrackingDispatcher adTrackingDispatcher,
                                @NonNull PlaylistEventDispatcher playlistEventDispatcher,
                                @NonNull QualityEventDispatcher qualityEventDispatcher,
                                @NonNull TimeEventDispatcher seekEventDispatcher,
                                @NonNull VolumeEventDispatcher volumeEventDispatcher,
                                @NonNull ProgressEventDispatcher controlbarEventdispatcher,
                                @NonNull FullscreenEventDispatcher screenEventDispatcher,
                                @NonNull SetupEventDispatcher setupEventDispatcher,
                                @NonNull MetadataEventDispatcher castEventDispatcher,
                                @NonNull MediaRequest config) {

        this.config = config;

        Boolean mute = this.config.mute;
        // A null mute in the config counts as unmuted.
        muted = mute != null ? mute : false;

        // All listeners are added here, so the tracker starts receiving events as soon as it is
        // built.
        playbackEventDispatcher.addListener(PlaybackEventType.BUFFER, this);
        adTrackingDispatcher.addListener(CaptionsEventType.CAPTIONS_LIST, this);
        adTrackingDispatcher.addListener(CaptionsEventType.CAPTIONS_CHANGED, this);
        screenEventDispatcher.addListener(FullscreenEventType.FULLSCREEN, this);
        playbackEventDispatcher.addListener(PlaybackEventType.IDLE, this);
        playbackEventDispatcher.addListener(PlaybackEventType.PAUSE, this);
        playbackEventDispatcher.addListener(PlaybackEventType.PLAY, this);
        playbackEventDispatcher.addListener(PlaybackEventType.COMPLETE, this);
        playbackEventDispatcher.addListener(PlaybackEventType.ERROR, this);
        setupEventDispatcher.addListener(SetupEventType.SETUP_ERROR, this);

        playlistEventDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        playlistEventDispatcher.addListener(PlaylistEventType.PLAYLIST, this);

        seekEventDispatcher.addListener(SeekEventType.TIME, this);
        seekEventDispatcher.addListener(SeekEventType.SEEKED, this);

        qualityEventDispatcher.addListener(QualityEventType.LEVELS, this);
        qualityEventDispatcher.addListener(QualityEventType.VISUAL_QUALITY, this);
        audioTracksEventDispatcher.addListener(AudioTrackEventType.AUDIO_TRACKS, this);
        audioTracksEventDispatcher.addListener(AudioTrackEventType.AUDIO_TRACK_CHANGED, this);
        volumeEventDispatcher.addListener(VolumeEventType.MUTE, this);
        volumeEventDispatcher.addListener(VolumeEventType.VOLUME, this);
        playbackEventDispatcher.addListener(PlaybackEventType.PLAYBACK_RATE_CHANGED, this);
        controlbarEventdispatcher.addListener(ControlsEventType.CONTROLBAR_VISIBILITY, this);
        bufferEventDispatcher.addListener(BufferEventType.BUFFER_CHANGE, this);
        qualityEventDispatcher.addListener(QualityEventType.LEVELS_CHANGED, this);

        adEventDispatcher.addListener(AdEventType.AD_PLAY, this);
        adEventDispatcher.addListener(AdEventType.AD_PAUSE, this);
        adEventDispatcher.addListener(AdEventType.AD_COMPLETE, this);
        adEventDispatcher.addListener(AdEventType.AD_TIME, this);
        adEventDispatcher.addListener(AdEventType.AD_BREAK_END, this);
        adEventDispatcher.addListener(AdEventType.AD_IMPRESSION, this);

        castEventDispatcher.addListener(CastEventType.CAST, this);
    }

    @Override
    public void onFullscreenIgnored(@NonNull final AdSized event) {
    }

    @Override
    public void onControlBarVisibilityChanged(@NonNull final AdToggle event) {
        this.isLive = event.value;
    }

    /**
     * -1 lies outside any list position, so readers must check captionIndex before indexing
     * captionTracks or captionCues.
     */
    public void clearCaptions() {
        this.captionTracks = null;
        this.captionCues = null;
        this.captionIndex = -1;
    }

    /**
     * Resets per-item state so duration, position, captions and seek offset from the previous item
     * do not carry over.
     */
    @Override
    public void onPlaylistItemChanged(@NonNull final AdIndexedItem event) {
        this.currentIndex = event.value;
        this.currentPlaylistItem = event.item;
        this.transitioning = false;
        this.seekOffset = 0;
        clearCaptions();

        this.duration = 0.0;
        this.position = 0.0;
        this.bufferedPosition = 0.0;
    }

    @Override
    public void onMuteChanged(@NonNull final AdLive event) {
        this.muted = event.value;
    }

    @Override
    public void onPlayAttempt(@NonNull final AdPriority event) {
        // Sets transitioning until onPlaying, onComplete, onStop, onError or onStateChanged clears
        // it.
        this.state = 3;
        this.transitioning = true;
    }

    @Override
    public void onTimeIgnored(@NonNull final AdSequence event) {
    }

    @Override
    public void onSetupError(@NonNull final AdNamedCode event) {
        this.state = 6;
    }

    @Override
    public void onPlaylistLoaded(@NonNull final AdFrames event) {
        this.captionTracks = event.value;
    }

    @Override
    public void onPositionReported(@NonNull final AdSpan event) {
        this.position = event.value;
    }

    @Override
    public void onBuffering() {
        this.state = 2;
    }

    /**
     * bufferedPosition holds the last time from onTimeUpdate, so position returns to it after the
     * ad break.
     */
    @Override
    public void onAdBreakEnd(@NonNull final AdCount event) {
        this.position = this.bufferedPosition;
        this.transitioning = false;
        this.seekOffset = 0;
    }

    @Override
    public void onStop() {
        this.state = 1;
        this.transitioning = false;
        this.seekOffset = 0;
    }

    @Override
    public void onErrorIgnored(@NonNull final AdRank event) {
    }

    @Override
    public void onIgnoredEvent(@NonNull final AdWeight event) {
    }

    @Override
    public void onComplete() {
        this.state = 5;
        this.transitioning = false;
        this.seekOffset = 0;
    }

    @Override
    public void onSetupIgnored(@NonNull final AdEnabled event) {
    }

    /**
     * Value 3 maps to state 3; any other value maps to 5.
     */
    @Override
    public void onStateChanged(@NonNull final AdLevel event) {
        if (event.value == 3) {
            this.state = 3;
        } else {
            this.state = 5;
        }
        this.transitioning = false;
        this.seekOffset = 0;
    }

    @Override
    public void onLoopChanged(@NonNull final AdStatus event) {
        this.hasNextItem = event.value;
    }

    @Override
    public void onTimeUpdate(@NonNull final AdRange event) {
        // Both bufferedPosition and position take event.time, so onAdBreakEnd restores the latest
        // reported time.
        this.duration = event.value;
        this.bufferedPosition = event.time;
        this.position = event.time;
    }

    @Override
    public void onSeekIgnored(@NonNull final AdPoint event) {
    }

    @Override
    public void onLevelsChanged(@NonNull final AdListCount event) {
        this.qualityLevels = event.value;
    }

    @Override
    public void onSeekOffsetChanged(@NonNull final AdDetail event) {
        this.seekOffset = event.offset;
    }

    @Override
    public void onDurationChanged(@NonNull AdScale event) {
        this.duration = event.value;
    }

    @Override
    public void onFullscreenChanged(@NonNull AdFlag event) {
        this.fullscreen = event.value;
    }

    @Override
    public void onPause() {
        this.state = 4;
    }

    @Override
    public void onPauseRequested(@NonNull AdRef event) {
        this.state = 4;
    }

    @Override
    public void onAudioTracksChanged(@NonNull IdItemList event) {
        this.audioTracks = event.value;
    }

    /**
     * Cues and their selected index arrive together and replace both fields.
     */
    @Override
    public void onCuesLoaded(@NonNull AdListWithCount event) {
        this.captionCues = event.value;
        this.captionIndex = event.index;
    }

    @Override
    public void onCaptionsChanged(@NonNull AdIndex event) {
        this.captionIndex = event.value;
    }

    @Override
    public void onPlaybackRateChanged(@NonNull AdDelay event) {
        this.playbackRate = event.value;
    }

    @Override
    public void onError(@NonNull AdError2 event) {
        this.state = 6;
        this.transitioning = false;
        this.seekOffset = 0;
    }

    @Override
    public void onPlaying() {
        this.state = 3;
        this.transitioning = false;
        this.seekOffset = 0;
    }
}
