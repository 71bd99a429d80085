/*
 * Keeps a snapshot of player state in public fields, updated only by the callbacks the constructor
 * registers on the thirteen dispatchers, plus the mute flag read from the config. Each callback
 * overwrites a few fields; several are registered but empty and change nothing. state holds an
 * integer code: 1 at start and after onIdle, 2 after onBufferEvent, 3 after onAdPlay, onAdBreak or
 * an onAdComplete of level 3, 4 after either pause, 5 after onComplete or any other onAdComplete
 * level, and 6 after either error. transitioning and seekOffset are reset together by the
 * callbacks that end a segment of playback.
 */
package player.bridge;

import androidx.annotation.NonNull;

import app.event.dispatch.AdEventDispatcher;
import app.event.dispatch.AdTrackingDispatcher;
import app.event.dispatch.FullscreenEventDispatcher;
import app.event.dispatch.MetadataEventDispatcher;
import app.event.dispatch.PlaybackEventDispatcher;
import app.event.dispatch.PlayerEventDispatcher;
import app.event.dispatch.PlaylistEventDispatcher;
import app.event.dispatch.ProgressEventDispatcher;
import app.event.dispatch.QualityEventDispatcher;
import app.event.dispatch.SetupEventDispatcher;
import app.event.dispatch.SeekEventDispatcher;
import app.event.dispatch.TimelineEventDispatcher;
import app.event.dispatch.VolumeEventDispatcher;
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
import app.events2.ControlbarVisibilityEvent;
import app.events2.ErrorEvent;
import app.events2.FullscreenListener;
import app.events2.FullscreenListener2;
import app.events2.IdleEvent;
import app.events2.LevelsChangedEvent;
import app.events2.LevelsEvent;
import app.events2.ItemEndListener;
import app.events2.PauseEvent;
import app.events2.PlaybackRateChangedEvent;
import app.events2.CompleteListener;
import app.events2.AdBreakListener;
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
import config.MediaRequest;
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
        ControlbarVisibilityEvent,
        ErrorEvent,
        FullscreenListener2,
        IdleEvent,
        LevelsChangedEvent,
        LevelsEvent,
        ItemEndListener,
        PauseEvent,
        AdBreakListener,
        PlaybackRateChangedEvent,
        CaptionsListener,
        CompleteListener,
        SeekedEvent,
        SetupErrorEvent,
        TimeEvent,
        ViewableEvent,
        VisualQualityEvent,
        FullscreenListener,
        AdConfig {

    /**
     * currentPlaylistItem and currentIndex are replaced together, and only in onCaptions.
     */
    public PlaylistItem currentPlaylistItem;
    public int currentIndex;
    /**
     * Starts at 0 by Java default, becomes -1 after clearCaptions, and is otherwise overwritten by
     * onCaptionsList's count or onCaptionsChanged's index.
     */
    public int captionIndex;
    /**
     * These lists stay null until their callbacks run: audioTracks from onItemEnd, captionTracks
     * from onAudioTracks, captionCues from onCaptionsList, qualityLevels from onLevels;
     * clearCaptions sets captionTracks and captionCues back to null.
     */
    public List<PlaylistItem> audioTracks;
    public List<MediaRendition> captionTracks;
    public List<ParcelableSettings> captionCues;
    public List<VideoQuality> qualityLevels;

    /**
     * duration comes from onTime's end or onSeeked's scale; duration, position and
     * bufferedPosition all return to 0.0 in onCaptions.
     */
    public double duration;
    public double bufferedPosition;
    /**
     * Seeded from the config in the constructor, then overwritten by onCompleteEvent's live flag.
     */
    public boolean muted;
    /**
     * hasNextItem follows onFullscreen2's active flag, fullscreen follows onCast's flag, and
     * isLive follows onViewable's toggled flag.
     */
    public boolean hasNextItem;
    public boolean fullscreen;
    // State code, updated by the playback and ad callbacks below
    public int state = 1;
    public boolean controlsVisible;
    public boolean isLive;
    /**
     * Only onPlaybackRateChanged changes this from its starting 1.0.
     */
    public double playbackRate = 1.0;
    public double position;
    /**
     * Holds onAdImpression's code until a segment-ending callback resets it to 0.
     */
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
                                @NonNull SeekEventDispatcher seekEventDispatcher,
                                @NonNull VolumeEventDispatcher volumeEventDispatcher,
                                @NonNull ProgressEventDispatcher controlbarEventdispatcher,
                                @NonNull FullscreenEventDispatcher screenEventDispatcher,
                                @NonNull SetupEventDispatcher setupEventDispatcher,
                                @NonNull MetadataEventDispatcher castEventDispatcher,
                                @NonNull MediaRequest config) {

        // config must be non-null, because the next line dereferences it before any listener is
        // registered.
        this.config = config;

        Boolean mute = this.config.mute;
        // A null Boolean would throw on unboxing, so a missing mute setting counts as false; for
        // example, mute == null gives muted == false, and mute == TRUE gives true.
        muted = mute != null ? mute : false;

        // Every registration passes this, so the event type chosen here decides which interface
        // method receives the event; nothing in this class removes these registrations.
        playbackEventDispatcher.addListener(PlaybackEventType.BUFFER, this);
        // Caption list and caption change events arrive through the ad tracking dispatcher, not
        // the playback one.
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

        // TIME arrives through the seek dispatcher, which is also the dispatcher type
        // TimePositionReporter posts its polled positions to.
        seekEventDispatcher.addListener(SeekEventType.TIME, this);
        seekEventDispatcher.addListener(SeekEventType.SEEKED, this);

        qualityEventDispatcher.addListener(QualityEventType.LEVELS, this);
        qualityEventDispatcher.addListener(QualityEventType.VISUAL_QUALITY, this);
        audioTracksEventDispatcher.addListener(AudioTrackEventType.AUDIO_TRACKS, this);
        audioTracksEventDispatcher.addListener(AudioTrackEventType.AUDIO_TRACK_CHANGED, this);
        // MUTE and VOLUME are registered on the volume dispatcher, but no callback in this class
        // writes a volume field.
        volumeEventDispatcher.addListener(VolumeEventType.MUTE, this);
        volumeEventDispatcher.addListener(VolumeEventType.VOLUME, this);
        playbackEventDispatcher.addListener(PlaybackEventType.PLAYBACK_RATE_CHANGED, this);
        controlbarEventdispatcher.addListener(ControlsEventType.CONTROLBAR_VISIBILITY, this);
        bufferEventDispatcher.addListener(BufferEventType.BUFFER_CHANGE, this);
        qualityEventDispatcher.addListener(QualityEventType.LEVELS_CHANGED, this);

        // The six ad events together drive state, transitioning, position and seekOffset during an
        // ad break.
        adEventDispatcher.addListener(AdEventType.AD_PLAY, this);
        adEventDispatcher.addListener(AdEventType.AD_PAUSE, this);
        adEventDispatcher.addListener(AdEventType.AD_COMPLETE, this);
        adEventDispatcher.addListener(AdEventType.AD_TIME, this);
        adEventDispatcher.addListener(AdEventType.AD_BREAK_END, this);
        adEventDispatcher.addListener(AdEventType.AD_IMPRESSION, this);

        castEventDispatcher.addListener(CastEventType.CAST, this);
    }

    @Override
    public void onVisualQuality(@NonNull final AdSized event) {
    }

    @Override
    public void onViewable(@NonNull final AdToggle event) {
        // isLive takes the viewable event's toggled flag.
        this.isLive = event.toggled;
    }

    public void clearCaptions() {
        this.captionTracks = null;
        this.captionCues = null;
        this.captionIndex = -1;
    }

    @Override
    public void onCaptions(@NonNull final AdIndexedItem event) {
        // Switching items resets per-item state: index and item are replaced, transitioning and
        // seekOffset cleared, caption data dropped and all time fields zeroed, so stale times from
        // the previous item are never reported.
        this.currentIndex = event.index;
        this.currentPlaylistItem = event.item;
        this.transitioning = false;
        this.seekOffset = 0;
        // After this call captionIndex is -1 until a caption callback supplies a new value.
        clearCaptions();

        this.duration = 0.0;
        this.position = 0.0;
        this.bufferedPosition = 0.0;
    }

    @Override
    public void onCompleteEvent(@NonNull final AdLive event) {
        // muted takes the live flag of this event.
        this.muted = event.live;
    }

    @Override
    public void onAdPlay(@NonNull final AdPriority event) {
        // Sets transitioning until onAdBreak, onComplete, onIdle, onError or onAdComplete clears
        // it.
        this.state = 3;
        // onPause and onAdPause change state to 4 but leave transitioning set.
        this.transitioning = true;
    }

    @Override
    public void onLevelsChanged(@NonNull final AdSequence event) {
    }

    @Override
    public void onSetupError(@NonNull final AdNamedCode event) {
        // Unlike onError, this leaves transitioning and seekOffset unchanged.
        this.state = 6;
    }

    @Override
    public void onAudioTracks(@NonNull final AdFrames event) {
        // captionTracks is filled from the audio tracks callback's items.
        this.captionTracks = event.items;
    }

    /**
     * Only position moves here, so bufferedPosition keeps the content time: after onTime with
     * start 12.5 and end 60, an onAdTime with end 3 gives position 3, and onAdBreakEnd then
     * restores position to 12.5.
     */
    @Override
    public void onAdTime(@NonNull final AdSpan event) {
        this.position = event.end;
    }

    @Override
    public void onBufferEvent() {
        // Only the state code changes; position fields are untouched while buffering.
        this.state = 2;
    }

    /**
     * bufferedPosition holds the last time from onTime, so position returns to it after the
     * ad break.
     */
    @Override
    public void onAdBreakEnd(@NonNull final AdCount event) {
        this.position = this.bufferedPosition;
        this.transitioning = false;
        this.seekOffset = 0;
    }

    @Override
    public void onIdle() {
        // onIdle, onComplete, onError and onAdBreak share this pattern of setting a state code and
        // clearing transitioning and seekOffset.
        this.state = 1;
        this.transitioning = false;
        this.seekOffset = 0;
    }

    @Override
    public void onFullscreen(@NonNull final AdRank event) {
    }

    @Override
    public void onAudioTrackChanged(@NonNull final AdWeight event) {
    }

    @Override
    public void onComplete() {
        this.state = 5;
        this.transitioning = false;
        this.seekOffset = 0;
    }

    @Override
    public void onControlbarVisibility(@NonNull final AdEnabled event) {
    }

    @Override
    public void onAdComplete(@NonNull final AdLevel event) {
        // For example, a level of 3 leaves state at 3, while any other level, such as 2, gives 5;
        // transitioning and seekOffset are cleared in both cases.
        if (event.level == 3) {
            this.state = 3;
        } else {
            this.state = 5;
        }
        this.transitioning = false;
        this.seekOffset = 0;
    }

    @Override
    public void onFullscreen2(@NonNull final AdStatus event) {
        // hasNextItem takes the active flag of this event.
        this.hasNextItem = event.active;
    }

    @Override
    public void onTime(@NonNull final AdRange event) {
        // Both bufferedPosition and position take event.start, so onAdBreakEnd restores the latest
        // reported time.
        this.duration = event.end;
        // duration is the event's end and the reported time is its start;
        // TimePositionReporter.tick builds that event with position in start and duration in end.
        this.bufferedPosition = event.start;
        this.position = event.start;
    }

    @Override
    public void onBufferChange(@NonNull final AdPoint event) {
    }

    @Override
    public void onLevels(@NonNull final AdListCount event) {
        // qualityLevels is replaced by the event's list, not merged with it.
        this.qualityLevels = event.items;
    }

    @Override
    public void onAdImpression(@NonNull final AdDetail event) {
        // seekOffset keeps this code until a reset callback runs.
        this.seekOffset = event.code;
    }

    @Override
    public void onSeeked(@NonNull AdScale event) {
        // duration takes the seek event's scale, replacing the value set by onTime.
        this.duration = event.scale;
    }

    @Override
    public void onCast(@NonNull AdFlag event) {
        // fullscreen takes the cast event's flag.
        this.fullscreen = event.flag;
    }

    @Override
    public void onPause() {
        // Pausing sets only the state code; position and transitioning are untouched.
        this.state = 4;
    }

    @Override
    public void onAdPause(@NonNull AdRef event) {
        this.state = 4;
    }

    @Override
    public void onItemEnd(@NonNull IdItemList event) {
        // audioTracks is replaced by the list carried by the item-end event.
        this.audioTracks = event.items;
    }

    @Override
    public void onCaptionsList(@NonNull AdListWithCount event) {
        // captionCues and captionIndex are replaced together, and the index takes the event's
        // count.
        this.captionCues = event.items;
        this.captionIndex = event.count;
    }

    @Override
    public void onCaptionsChanged(@NonNull AdIndex event) {
        // Only the index changes; the caption lists remain as they were.
        this.captionIndex = event.index;
    }

    @Override
    public void onPlaybackRateChanged(@NonNull AdDelay event) {
        // playbackRate takes the event's delay value.
        this.playbackRate = event.delay;
    }

    @Override
    public void onError(@NonNull AdError2 event) {
        // State 6 is also set by onSetupError, but only this callback clears transitioning and
        // seekOffset.
        this.state = 6;
        this.transitioning = false;
        this.seekOffset = 0;
    }

    @Override
    public void onAdBreak() {
        // Same state code as onAdPlay, but it clears transitioning instead of setting it.
        this.state = 3;
        this.transitioning = false;
        this.seekOffset = 0;
    }
}
