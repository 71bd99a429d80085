package app.player.menu;

import androidx.lifecycle.MutableLiveData;

import analytics.AnalyticsClient;
import cast.CastController;
import config.MediaRequest;
import app.controls.AutoHideController;
import app.controls.ControlsBuilder;
import app.event.dispatch.AdEventDispatcher;
import dispatch.CastEventDispatcher;
import dispatch.FullscreenEventDispatcher;
import dispatch.PlayerEventDispatcher;
import dispatch.PlaylistEventDispatcher;
import app.event.dispatch.ProgressEventDispatcher;
import dispatch.SeekEventDispatcher;
import dispatch.SetupEventDispatcher;
import app.events2.AdBreakEndEvent;
import app.events2.AdBreakStartEvent;
import app.events2.CastEvent;
import app.events2.ErrorEvent;
import events.FullscreenEvent;
import events.PlaylistEvent;
import events.PlaylistItemEvent;
import app.events2.SeekEvent;
import app.events2.SeekedEvent;
import app.events2.SetupErrorEvent;
import app.events2.TimeEvent;
import events.AdEventType;
import eventtypes.CastEventType;
import events.FullscreenEventType;
import events.PlaybackEventType;
import events.PlaylistEventType;
import events.SeekEventType;
import events.SetupEventType;
import listeners.AdBreakEndListener;
import listeners.AdBreakStartListener;
import app.events2.BufferListener;
import listeners.CastListener;
import listeners.ErrorListener;
import app.events2.FullscreenListener;
import listeners.PauseListener;
import listeners.PlayListener;
import listeners.PlaylistCompleteListener;
import listeners.PlaylistItemListener;
import listeners.PlaylistListener;
import listeners.ReadyListener;
import listeners.SeekListener;
import listeners.SeekedListener;
import listeners.SetupErrorListener;
import listeners.TimeListener;
import media.MediaItem;
import storage.PlaylistStore;
import services.ComponentHolder;
import session.SessionTracker;
import state.PlaybackState;
import state.PlayerModel;
import ui.MenuContext;

/**
 * Presentation controller for playback-related UI state.
 *
 * <p>
 * Tracks playback lifecycle, media metadata, cast state, ads state, fullscreen
 * mode
 * and seeking behavior for the player controls UI.
 * </p>
 */
public final class PlaybackPresenter extends SuppressibleMenu implements
        AdBreakEndListener,
        AdBreakStartListener,
        BufferListener,
        CastListener,
        ErrorListener,
        FullscreenListener,
        PauseListener,
        PlayListener,
        PlaylistCompleteListener,
        PlaylistItemListener,
        PlaylistListener,
        ReadyListener,
        SeekListener,
        SeekedListener,
        SetupErrorListener,
        TimeListener {

    public ControlsBuilder.CastingMenuSource playlistAdapter;
    public PlayerModel playerModel;
    public final AnalyticsClient analytics;
    public SessionTracker sessionTracker;
    public boolean playlistActive, playlistComplete, pendingSync, playerIdle, adPodFinished, adPodStarted;
    public boolean castAvailable;
    public MediaRequest mediaRequest;
    public MutableLiveData<Boolean> mutedState;
    public MutableLiveData<Boolean> fullscreenActive;

    public int playlistIndex, adPodCount;
    public MutableLiveData<String> sourceTitle;
    public MutableLiveData<String> sourceDescription;
    public MutableLiveData<Boolean> playlistLoaded;
    public MutableLiveData<Boolean> volumeEnabled;
    public MutableLiveData<Boolean> castEnabledFlag;
    public MutableLiveData<Boolean> playerReady;
    public MutableLiveData<Boolean> isBuffering;
    public MutableLiveData<Boolean> isSeekable;
    public MutableLiveData<Boolean> isPlayingLive;
    public MutableLiveData<Boolean> isPaused;
    public MutableLiveData<Boolean> isIdleState;
    public MutableLiveData<Boolean> showControls;
    public MutableLiveData<Boolean> adsEnabled;
    public boolean playlistAvailable;

    public PlayerEventDispatcher controlsEvents;
    public PlaylistEventDispatcher playlistEvents;
    public SeekEventDispatcher seekEvents;
    public SetupEventDispatcher setupEvents;
    public AdEventDispatcher adEvents;
    public FullscreenEventDispatcher fullscreenEvents;
    public CastEventDispatcher castEvents;

    public final PlaybackState playbackStateTracker;

    public androidx.media3.exoplayer.analytics.i_2 analyticsListener;

    public PlaybackPresenter(MenuContext castDispatcher, PlayerModel playerModel, AnalyticsClient analytics,
                             SessionTracker sessionTracker, SetupEventDispatcher setupEvents, ProgressEventDispatcher controlsEvents,
                             PlayerEventDispatcher playerEvents, PlaylistEventDispatcher playlistEvents, SeekEventDispatcher seekEvents,
                             AdEventDispatcher adPresenter,
                             FullscreenEventDispatcher fullscreenEvents,
                             CastEventDispatcher castEvents,  AutoHideController menuHandler,
                             AutoHideController playerPresenter, PlaybackState playbackState,
                             ControlsBuilder.CastMenuListener player2) {
        // The base class receives the controls dispatcher, while the playback events used here
        // come from playerEvents.
        super(controlsEvents, playerPresenter, castDispatcher, menuHandler, playbackState);
        this.playbackStateTracker = playbackState;
        playerReady = new MutableLiveData<>();
        isBuffering = new MutableLiveData<>();
        isSeekable = new MutableLiveData<>();
        isPlayingLive = new MutableLiveData<>();
        isPaused = new MutableLiveData<>();
        isIdleState = new MutableLiveData<>();
        showControls = new MutableLiveData<>();
        fullscreenActive = new MutableLiveData<>();
        sourceTitle = new MutableLiveData<>();
        castEnabledFlag = new MutableLiveData<>();
        sourceDescription = new MutableLiveData<>();
        volumeEnabled = new MutableLiveData<>();
        playlistLoaded = new MutableLiveData<>();
        mutedState = new MutableLiveData<>();
        adsEnabled = new MutableLiveData<>();
        this.playlistAdapter = player2;
        this.playerModel = playerModel;
        this.analytics = analytics;
        this.sessionTracker = sessionTracker;
        this.controlsEvents = playerEvents;
        this.playlistEvents = playlistEvents;
        this.seekEvents = seekEvents;
        this.setupEvents = setupEvents;
        this.adEvents = adPresenter;
        this.fullscreenEvents = fullscreenEvents;
        this.castEvents = castEvents;
    }

    /**
     * Initializes playback presenter state and event bindings.
     *
     * <p>
     * Resets playback state, binds event listeners and synchronizes
     * playback UI with the current media request.
     * </p>
     *
     * @param mediaRequest active media request
     */
    @Override
    public void onAttach(MediaRequest mediaRequest) {
        super.onAttach(mediaRequest);
        this.mediaRequest = mediaRequest;
        playerReady.setValue(false);
        isBuffering.setValue(false);
        isSeekable.setValue(false);
        isPlayingLive.setValue(false);
        isIdleState.setValue(false);
        isPaused.setValue(false);
        showControls.setValue(false);
        fullscreenActive.setValue(false);
        mutedState.setValue(false);
        adsEnabled.setValue(true);
        setupEvents.addListener(SetupEventType.READY, this);
        setupEvents.addListener(SetupEventType.SETUP_ERROR, this);
        controlsEvents.addListener(PlaybackEventType.ERROR, this);
        controlsEvents.addListener(PlaybackEventType.PLAY, this);
        controlsEvents.addListener(PlaybackEventType.PAUSE, this);
        controlsEvents.addListener(PlaybackEventType.BUFFER, this);
        playlistEvents.addListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
        playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        playlistEvents.addListener(PlaylistEventType.PLAYLIST, this);
        seekEvents.addListener(SeekEventType.SEEKED, this);
        seekEvents.addListener(SeekEventType.SEEK, this);
        seekEvents.addListener(SeekEventType.TIME, this);
        adEvents.addListener(AdEventType.AD_BREAK_START, this);
        adEvents.addListener(AdEventType.AD_BREAK_END, this);
        fullscreenEvents.addListener(FullscreenEventType.FULLSCREEN, this);
        castEvents.addListener(CastEventType.CAST, this);
        sourceTitle.setValue("");
        sourceDescription.setValue("");
        castEnabledFlag.k(mediaRequest.isCastEnabled());
        volumeEnabled.k(mediaRequest.isVolumeEnabled());
        castAvailable = mediaRequest.uiConfig.castEnabled;
    }

    @Override
    public void onPlaybackSetup() {
        // Controls stay hidden while an ad break is pending, as well as when the tracker is hidden
        // or the menu is suppressed.
        setVisible(!(playbackStateTracker.hidden || suppressed) && !pendingSync);
        isIdleState.setValue(false);
        playerReady.setValue(false);
        isBuffering.setValue(false);
        showControls.setValue(true);
    }

    @Override
    public void onSeeked(SeekedEvent seekedEvent) {
        PlaylistStore store = this.playerModel.playlistStore;
        if (!(store != null && store.isEnabled())) {
            setVisible(true);
        }
    }

    @Override
    public void onCast(CastEvent castEvent) {
        Boolean idle = isIdleState.getValue();
        // A null idle state counts as not idle.
        boolean wasIdle = idle != null ? idle.booleanValue() : false;
        // Seeking is offered only when the loaded playlist has more than one item, as counted in
        // onPlaylistLoaded.
        isSeekable.setValue(Boolean.valueOf(adPodCount > 1));
        // XOR with true is a plain negation: these two flags are true only when the player was not
        // idle before the cast change.
        isPlayingLive.setValue(Boolean.valueOf(wasIdle ^ true));
        isPaused.setValue(Boolean.valueOf(wasIdle ^ true));
        isIdleState.setValue(false);
        playerReady.setValue(false);
        isBuffering.setValue(false);
        showControls.setValue(true);
        // When casting is inactive, these values override the defaults set just above.
        if (!castEvent.active) {
            playerReady.setValue(true);
            isBuffering.setValue(false);
            showControls.setValue(false);
        }
        setVisible(isPlaybackActive());
    }

    @Override
    public void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        MediaItem item = playlistItemEvent.item;
        String title = item.title;
        String safeTitle = title == null ? "" : title;
        String description = item.description;
        String safeDescription = description != null ? description : "";
        sourceTitle.setValue(safeTitle);
        sourceDescription.setValue(safeDescription);
        playlistIndex = playlistItemEvent.index;
        // A new playlist item always clears suppression, so the next visibility check can show the
        // menu again.
        suppressed = false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        setupEvents.removeListener(SetupEventType.SETUP_ERROR, this);
        setupEvents.removeListener(SetupEventType.READY, this);
        controlsEvents.removeListener(PlaybackEventType.PLAY, this);
        controlsEvents.removeListener(PlaybackEventType.PAUSE, this);
        controlsEvents.removeListener(PlaybackEventType.ERROR, this);
        controlsEvents.removeListener(PlaybackEventType.BUFFER, this);
        playlistEvents.removeListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
        playlistEvents.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        playlistEvents.removeListener(PlaylistEventType.PLAYLIST, this);
        seekEvents.removeListener(SeekEventType.SEEK, this);
        seekEvents.removeListener(SeekEventType.SEEKED, this);
        seekEvents.removeListener(SeekEventType.TIME, this);
        adEvents.removeListener(AdEventType.AD_BREAK_START, this);
        adEvents.removeListener(AdEventType.AD_BREAK_END, this);
        fullscreenEvents.removeListener(FullscreenEventType.FULLSCREEN, this);
        // After detach, onPlaybackPaused, onFullscreen and onPlayerReset would dereference a null
        // mediaRequest, so they rely on the presenter being attached.
        mediaRequest = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        playerModel = null;
        sessionTracker = null;
        controlsEvents = null;
        playlistEvents = null;
        seekEvents = null;
        setupEvents = null;
        adEvents = null;
        fullscreenEvents = null;
        playlistAdapter = null;
    }

    public void resetPlayback() {
        playlistActive = false;
        suppressed = false;
        playerIdle = true;
        // Setting playlistComplete makes the next pause apply visibility and pending state once
        // more.
        playlistComplete = true;
        playerReady.setValue(true);
        isBuffering.setValue(false);
        isIdleState.setValue(false);
        showControls.setValue(false);
        isSeekable.setValue(false);
        isPlayingLive.setValue(false);
        isPaused.setValue(false);
        adsEnabled.setValue(true);
        castEnabledFlag.setValue(false);
        volumeEnabled.setValue(false);
        playlistLoaded.setValue(false);
        setVisible(true);
    }

    public void resetControls() {
        // Visibility is computed before the flags below are cleared; it depends only on the state
        // tracker and suppression.
        setVisible(isPlaybackActive());
        isSeekable.setValue(false);
        isPlayingLive.setValue(false);
        isPaused.setValue(false);
        isIdleState.setValue(false);
        showControls.setValue(false);
        playerReady.setValue(false);
        isBuffering.setValue(false);
        playlistLoaded.setValue(false);
        adsEnabled.setValue(false);
    }

    public boolean isPlaybackActive() {
        int state = playbackStateTracker.state;
        // The menu counts as active for states 2, 4, 5 or 6 or once playback has started, but
        // never while hidden or suppressed.
        return (state == 2 || state == 6 || playbackStateTracker.hasStarted || state == 4 || state == 5)
                && !(playbackStateTracker.hidden || suppressed);
    }

    @Override
    public void onPlaybackStarted() {
        setVisible(!(playbackStateTracker.hidden || suppressed));
        playerReady.setValue(true);
        isBuffering.setValue(false);
        showControls.setValue(false);
        isIdleState.setValue(false);
        isSeekable.setValue(Boolean.valueOf(adPodCount > 1));
        // In live mode onTimeUpdate has cleared these two flags, and they are left that way here.
        if (!adPodFinished) {
            isPlayingLive.setValue(true);
            isPaused.setValue(true);
        }
    }

    @Override
    public void onError(ErrorEvent errorEvent) {
        playlistActive = true;
        resetControls();
    }

    @Override
    public void onAdBreakStarted(AdBreakStartEvent adStartEvent) {
        // pendingSync stays true until onAdBreakEnd and keeps onPlaybackSetup from showing the
        // controls meanwhile.
        pendingSync = true;
        adsEnabled.setValue(false);
        setVisible(false);
    }

    @Override
    public void onSeek(SeekEvent seekEvent) {
        PlaylistStore store = this.playerModel.playlistStore;
        if (!(store != null && store.isEnabled())) {
            setVisible(false);
        }
    }

    @Override
    public void onPlayerRestart() {
        resetPlayback();
    }

    @Override
    public void onPlaybackPaused() {
        playerIdle = false;
        adsEnabled.setValue(false);
        playerReady.setValue(false);
        isBuffering.setValue(true);
        if (!adPodFinished) {
            isPlayingLive.setValue(true);
            isPaused.setValue(true);
        }
        showControls.setValue(false);
        isIdleState.setValue(false);
        isSeekable.setValue(adPodCount > 1);
        // Cast and volume controls are offered only when enabled in the request and no cast
        // session is connected.
        castEnabledFlag.k(mediaRequest.isCastEnabled() && !((CastController) ((ComponentHolder) playerModel.castComponent).component).isConnected());
        volumeEnabled.k(mediaRequest.isVolumeEnabled() && !((CastController) ((ComponentHolder) playerModel.castComponent).component).isConnected());
        playlistLoaded.setValue(playlistAvailable);
        // This runs once after resetPlayback or an ad break end; the flag is cleared before the
        // state is reapplied.
        if (playlistComplete) {
            playlistComplete = false;
            setVisible(!(playbackStateTracker.hidden || suppressed));
            applyPendingState();
        }
    }

    @Override
    public void onVisibilityChanged(boolean visibility) {
        // Repeated notifications with the same value do nothing, so visibility is not recomputed
        // on each one.
        if (suppressed == visibility)
            return;
        suppressed = visibility;
        setVisible(isPlaybackActive());
    }

    @Override
    public void onFullscreen(FullscreenEvent fullscreenEvent) {
        boolean fullscreen = fullscreenEvent.fullscreen;
        mutedState.setValue(fullscreen);
        fullscreenActive.setValue(fullscreen);
        // After an error or setup error has set playlistActive, a fullscreen change keeps cast and
        // volume off.
        castEnabledFlag.k(mediaRequest.isCastEnabled() && !playlistActive);
        volumeEnabled.k(mediaRequest.isVolumeEnabled() && !playlistActive);
    }

    @Override
    public void onSetupError(SetupErrorEvent setupErrorEvent) {
        playlistActive = true;
        resetControls();
    }

    @Override
    public void onAdBreakEnd(AdBreakEndEvent adBreakEndEvent) {
        pendingSync = false;
        playlistComplete = true;
    }

    @Override
    public void onPlayerReset() {
        playerIdle = false;
        setVisible(!(playbackStateTracker.hidden || suppressed));
        isIdleState.setValue(true);
        playerReady.setValue(false);
        isBuffering.setValue(false);
        isSeekable.setValue(false);
        isPlayingLive.setValue(false);
        isPaused.setValue(false);
        showControls.setValue(false);
        castEnabledFlag.k(mediaRequest.isCastEnabled());
        volumeEnabled.k(mediaRequest.isVolumeEnabled());
        adsEnabled.setValue(false);
    }

    /**
     * A duration of -1 marks live content; lower values mark DVR streams.
     */
    @Override
    public void onTimeUpdate(TimeEvent timeEvent) {
        // The same mode repeated on every tick is skipped, so the flags are not reset each update:
        // -1 while already live, or any value below -1 while already in DVR mode.
        if (timeEvent.duration == -1 && adPodFinished || timeEvent.duration < -1 && adPodStarted)
            return;
        // DVR and live modes exclude each other: each one sets its own flag and clears the
        // other's. A duration of zero or more clears both but leaves the live and paused flags as
        // they were.
        if (timeEvent.duration < -1) {
            adPodStarted = true;
            isPlayingLive.setValue(true);
            isPaused.setValue(true);
        } else
            adPodStarted = false;
        if (timeEvent.duration == -1) {
            adPodFinished = true;
            isPlayingLive.setValue(false);
            isPaused.setValue(false);
        } else
            adPodFinished = false;
    }

    @Override
    public void onPlaylistLoaded(PlaylistEvent playlistEvent) {
        // adPodCount holds the playlist size and gates isSeekable elsewhere; an empty playlist
        // gives 0.
        adPodCount = playlistEvent.playlist.size();
    }
}
