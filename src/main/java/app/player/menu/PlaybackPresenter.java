/*
 * Maps player, playlist, seek, setup, ad, fullscreen and cast events onto LiveData flags and texts
 * that drive the playback controls, including the title, the description and whether the cast menu
 * and volume are enabled. onAttach resets most of these values and registers with seven
 * dispatchers. onDetach removes exactly those registrations and drops the media request, and
 * onDestroy then clears most references. Visibility is worked out from the shared
 * PlaybackStateTracker together with the inherited suppressed flag and pendingSync, which is set
 * while an ad break runs. Plain fields carry state between handlers: adPodCount from the latest
 * item list, adPodFinished and adPodStarted from time events, and playlistActive after errors.
 */
package app.player.menu;

import androidx.lifecycle.MutableLiveData;

import ads.AdCode;
import ads.AdCount;
import ads.AdError2;
import ads.AdFlag;
import ads.AdIndexedItem;
import ads.AdNamedCode;
import ads.AdRange;
import ads.AdRatio;
import ads.AdScale;
import ads.AdStatus;
import ads.IdItemList;
import app.controls.AutoHideController;
import app.controls.ControlsBuilder;
import app.event.dispatch.AdEventDispatcher;
import app.event.dispatch.FullscreenEventDispatcher;
import app.event.dispatch.MetadataEventDispatcher;
import app.event.dispatch.PlayerEventDispatcher;
import app.event.dispatch.PlaylistEventDispatcher;
import app.event.dispatch.ProgressEventDispatcher;
import app.event.dispatch.SeekEventDispatcher;
import app.event.dispatch.SetupEventDispatcher;
import app.events2.AdBreakEndEvent;
import app.events2.AdBreakListener;
import app.events2.AdBreakStartEvent;
import app.events2.BufferEvent;
import app.events2.BufferListener;
import app.events2.CaptionsListener;
import app.events2.CastEvent;
import app.events2.ErrorEvent;
import app.events2.FullscreenListener2;
import app.events2.ItemEndListener;
import app.events2.PauseEvent;
import app.events2.ReadyEvent;
import app.events2.SeekEvent;
import app.events2.SeekedEvent;
import app.events2.SetupErrorEvent;
import app.events2.TimeEvent;
import app.player.PlayerListener;
import app.playlist.PlaylistItem;
import cast.PlayerState;
import casting.CastManager;
import config.MediaRequest;
import events.AdEventType;
import events.CastEventType;
import events.FullscreenEventType;
import events.PlaybackEventType;
import events.PlaylistEventType;
import events.SeekEventType;
import events.SetupEventType;
import player.bridge.PlaybackStateTracker;
import player.bridge.WebPlayerController;
import storage.PlaylistStore;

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
        AdBreakEndEvent,
        AdBreakStartEvent,
        BufferEvent,
        CastEvent,
        ErrorEvent,
        FullscreenListener2,
        PauseEvent,
        AdBreakListener,
        BufferListener,
        CaptionsListener,
        ItemEndListener,
        ReadyEvent,
        SeekEvent,
        SeekedEvent,
        SetupErrorEvent,
        TimeEvent {

    /**
     * Cast menu source; onPause reads its connection status to disable the cast menu and volume
     * while connected.
     */
    public ControlsBuilder.CastingMenuSource playlistAdapter;
    public WebPlayerController playerModel;
    public final PlayerListener analytics;
    /**
     * When null or disabled, seek and seeked events hide and then show the controls; when enabled
     * they leave visibility alone.
     */
    public PlaylistStore sessionTracker;
    /**
     * playlistActive is set after an error; pendingSync is true during an ad break;
     * playlistComplete makes the next onPause reset the controller; adPodFinished and adPodStarted
     * record the kind of duration onTime saw last.
     */
    public boolean playlistActive, playlistComplete, pendingSync, playerIdle, adPodFinished, adPodStarted;
    public boolean castAvailable;
    /**
     * Null outside attach and detach; onPause, onFullscreen2 and onReady read it, so they must
     * only run while attached.
     */
    public MediaRequest mediaRequest;
    public MutableLiveData<Boolean> mutedState;
    public MutableLiveData<Boolean> fullscreenActive;

    /**
     * adPodCount is the size of the last item list from onItemEnd; a count above one makes
     * isSeekable true.
     */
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
    /**
     * Mirrored into playlistLoaded on each onPause.
     */
    public boolean playlistAvailable;

    public PlayerEventDispatcher controlsEvents;
    public PlaylistEventDispatcher playlistEvents;
    public SeekEventDispatcher seekEvents;
    public SetupEventDispatcher setupEvents;
    public AdEventDispatcher adEvents;
    public FullscreenEventDispatcher fullscreenEvents;
    public MetadataEventDispatcher castEvents;

    /**
     * Shared state source; its state code and its fullscreen and transitioning fields decide
     * visibility.
     */
    public final PlaybackStateTracker playbackStateTracker;

    public Runnable analyticsListener;

    /**
     * Creates the LiveData without values, so they read null until onAttach or an event sets them;
     * onCast copes with this for isIdleState. playerEvents, not controlsEvents, becomes the
     * playback dispatcher, while controlsEvents goes to the base class along with the auto-hide
     * controllers, the cast manager and the state tracker.
     */
    public PlaybackPresenter(CastManager castDispatcher, WebPlayerController playerModel, PlayerListener analytics,
                             PlaylistStore sessionTracker, SetupEventDispatcher setupEvents, ProgressEventDispatcher controlsEvents,
                             PlayerEventDispatcher playerEvents, PlaylistEventDispatcher playlistEvents, SeekEventDispatcher seekEvents,
                             AdEventDispatcher adPresenter,
                             FullscreenEventDispatcher fullscreenEvents,
                             MetadataEventDispatcher castEvents,  AutoHideController menuHandler,
                             AutoHideController playerPresenter, PlaybackStateTracker playbackState,
                             ControlsBuilder.CastMenuListener player2) {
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
        // Cast menu and volume follow the media request until a pause or fullscreen event narrows
        // them.
        castEnabledFlag.setValue(mediaRequest.controls.castingMenu);
        volumeEnabled.setValue(mediaRequest.isVolumeEnabled());
        castAvailable = mediaRequest.controls.castingMenu;
    }

    /**
     * Keeps the controls hidden while an ad break is pending, during a state transition, or while
     * suppressed.
     */
    @Override
    public void onBufferEvent() {
        setVisible(!(playbackStateTracker.transitioning || suppressed) && !pendingSync);
        isIdleState.setValue(false);
        playerReady.setValue(false);
        isBuffering.setValue(false);
        showControls.setValue(true);
    }

    @Override
    public void onSeeked(AdScale seekedEvent) {
        PlaylistStore store = this.sessionTracker;
        // A missing store counts as disabled.
        if (!(store != null && store.isEnabled())) {
            setVisible(true);
        }
    }

    @Override
    public void onCast(AdFlag castEvent) {
        // isIdleState may still be null before onAttach; null reads as not idle.
        Boolean idle = isIdleState.getValue();
        boolean wasIdle = idle != null ? idle.booleanValue() : false;
        isSeekable.setValue(Boolean.valueOf(adPodCount > 1));
        // The live and paused flags take the opposite of the idle value read before it is cleared
        // below.
        isPlayingLive.setValue(Boolean.valueOf(wasIdle ^ true));
        isPaused.setValue(Boolean.valueOf(wasIdle ^ true));
        isIdleState.setValue(false);
        playerReady.setValue(false);
        isBuffering.setValue(false);
        showControls.setValue(true);
        // A false flag overrides the defaults just written: playerReady goes back on and
        // showControls off.
        if (!castEvent.flag) {
            playerReady.setValue(true);
            isBuffering.setValue(false);
            showControls.setValue(false);
        }
        setVisible(isPlaybackActive());
    }

    /**
     * A null title or description becomes empty so observers never receive null; the item index is
     * stored and suppression is lifted.
     */
    @Override
    public void onCaptions(AdIndexedItem playlistItemEvent) {
        PlaylistItem item = playlistItemEvent.item;
        String title = item.title;
        String safeTitle = title == null ? "" : title;
        String description = item.description;
        String safeDescription = description != null ? description : "";
        sourceTitle.setValue(safeTitle);
        sourceDescription.setValue(safeDescription);
        playlistIndex = playlistItemEvent.index;
        // Clearing suppressed lets the next visibility check show the controls again.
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
        castEvents.removeListener(CastEventType.CAST, this);
        // Handlers that read mediaRequest would fail after this, which is why the removals above
        // must come first.
        mediaRequest = null;
    }

    /**
     * Must come after onDetach, which still needs the dispatchers to unregister.
     */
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

    /**
     * Puts the controls in their start state: playerReady on, the other flags off, cast and volume
     * disabled, and the controls shown. Setting playlistComplete makes the next onPause call
     * resetController once.
     */
    public void resetPlayback() {
        playlistActive = false;
        suppressed = false;
        playerIdle = true;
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

    /**
     * Used after errors: recomputes visibility and turns every playback flag off, including
     * adsEnabled.
     */
    public void resetControls() {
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

    /**
     * True when the tracker's state code is 2, 4, 5 or 6, or it reports fullscreen, and no
     * transition or suppression is in effect. Example: state 4 with transitioning false and not
     * suppressed gives true; any state while suppressed gives false.
     */
    public boolean isPlaybackActive() {
        int state = playbackStateTracker.state;
        return (state == 2 || state == 6 || playbackStateTracker.fullscreen || state == 4 || state == 5)
                && !(playbackStateTracker.transitioning || suppressed);
    }

    /**
     * isPlayingLive and isPaused are turned on only if the last time event was not a -1 duration,
     * so live content keeps them off.
     */
    @Override
    public void onAdBreak() {
        setVisible(!(playbackStateTracker.transitioning || suppressed));
        playerReady.setValue(true);
        isBuffering.setValue(false);
        showControls.setValue(false);
        isIdleState.setValue(false);
        isSeekable.setValue(Boolean.valueOf(adPodCount > 1));
        if (!adPodFinished) {
            isPlayingLive.setValue(true);
            isPaused.setValue(true);
        }
    }

    /**
     * Setting playlistActive first keeps cast and volume disabled on later fullscreen events.
     */
    @Override
    public void onError(AdError2 errorEvent) {
        playlistActive = true;
        resetControls();
    }

    /**
     * pendingSync stops onBufferEvent from showing the controls until the break ends.
     */
    @Override
    public void onAdBreakStart(AdCode adStartEvent) {
        pendingSync = true;
        adsEnabled.setValue(false);
        setVisible(false);
    }

    @Override
    public void onSeek(AdRatio seekEvent) {
        PlaylistStore store = this.sessionTracker;
        if (!(store != null && store.isEnabled())) {
            setVisible(false);
        }
    }

    @Override
    public void onBuffer() {
        resetPlayback();
    }

    /**
     * Besides the flags, this refreshes cast and volume availability from the media request and
     * the cast connection, and on the first call after resetPlayback or a break end it resets the
     * controller.
     */
    @Override
    public void onPause() {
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
        // A null status compares unequal to CONNECTED, so cast then counts as not connected.
        boolean castConnected = playlistAdapter.getConnectionStatus().getValue() == PlayerState.CONNECTED;
        castEnabledFlag.setValue(mediaRequest.controls.castingMenu && !castConnected);
        volumeEnabled.setValue(mediaRequest.isVolumeEnabled() && !castConnected);
        playlistLoaded.setValue(playlistAvailable);
        // playlistComplete is cleared first, so the controller reset runs once per reset or break
        // end.
        if (playlistComplete) {
            playlistComplete = false;
            setVisible(!(playbackStateTracker.transitioning || suppressed));
            resetController();
        }
    }

    /**
     * The argument becomes the suppressed flag; a repeated value returns early and leaves
     * visibility as it is.
     */
    @Override
    public void onVisibilityChanged(boolean visibility) {
        if (suppressed == visibility)
            return;
        suppressed = visibility;
        setVisible(isPlaybackActive());
    }

    /**
     * mutedState and fullscreenActive both take the fullscreen value; after an error,
     * playlistActive keeps cast and volume off.
     */
    @Override
    public void onFullscreen2(AdStatus fullscreenEvent) {
        boolean fullscreen = fullscreenEvent.active;
        mutedState.setValue(fullscreen);
        fullscreenActive.setValue(fullscreen);
        castEnabledFlag.setValue(mediaRequest.controls.castingMenu && !playlistActive);
        volumeEnabled.setValue(mediaRequest.isVolumeEnabled() && !playlistActive);
    }

    @Override
    public void onSetupError(AdNamedCode setupErrorEvent) {
        playlistActive = true;
        resetControls();
    }

    /**
     * Lifts the pending-break hold and arms the one-time controller reset in onPause; visibility
     * is not changed here.
     */
    @Override
    public void onAdBreakEnd(AdCount adBreakEndEvent) {
        pendingSync = false;
        playlistComplete = true;
    }

    /**
     * After this only the idle flag is on, and cast and volume go back to the media request's
     * settings.
     */
    @Override
    public void onReady() {
        playerIdle = false;
        setVisible(!(playbackStateTracker.transitioning || suppressed));
        isIdleState.setValue(true);
        playerReady.setValue(false);
        isBuffering.setValue(false);
        isSeekable.setValue(false);
        isPlayingLive.setValue(false);
        isPaused.setValue(false);
        showControls.setValue(false);
        castEnabledFlag.setValue(mediaRequest.controls.castingMenu);
        volumeEnabled.setValue(mediaRequest.isVolumeEnabled());
        adsEnabled.setValue(false);
    }

    /**
     * A duration of -1 marks live content; lower values mark DVR streams.
     */
    @Override
    public void onTime(AdRange timeEvent) {
        // Returns early when the same kind of duration was handled last time, so repeated live or
        // DVR ticks do not rewrite the LiveData. Example: two ticks of -1 set adPodFinished, then
        // skip; a tick of -5 after that sets adPodStarted, turns both flags on and clears
        // adPodFinished.
        if (timeEvent.end == -1 && adPodFinished || timeEvent.end < -1 && adPodStarted)
            return;
        if (timeEvent.end < -1) {
            adPodStarted = true;
            isPlayingLive.setValue(true);
            isPaused.setValue(true);
        } else
            adPodStarted = false;
        // A duration of zero or more reaches here with adPodStarted already cleared and clears
        // adPodFinished too, without touching the LiveData.
        if (timeEvent.end == -1) {
            adPodFinished = true;
            isPlayingLive.setValue(false);
            isPaused.setValue(false);
        } else
            adPodFinished = false;
    }

    /**
     * Counts the items of the new list; onCast, onAdBreak and onPause compare the count with 1 for
     * isSeekable.
     */
    @Override
    public void onItemEnd(IdItemList playlistEvent) {
        adPodCount = playlistEvent.items.size();
    }
}
