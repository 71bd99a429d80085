/*
 * Turns player, playlist, seek, caption, ad and web-player events into LiveData for the control
 * bar: time and duration, stream kind, mute, volume, fullscreen, buffering, captions, chapters and
 * the title text. onAttach registers the instance on every dispatcher and resets each value from
 * the MediaRequest. onDetach undoes exactly those registrations, and onDestroy then nulls the
 * references, so the three must run in that order. Many callbacks recompute control visibility
 * from the tracker's transitioning flag and the suppressed flag. resumePending carries a pause or
 * ad-break start over to the next onAdBreak or onReady.
 */
package app.player.menu;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import ads.AdCode;
import ads.AdCount;
import ads.AdDelay;
import ads.AdError2;
import ads.AdIndexedItem;
import ads.AdListWithCount;
import ads.AdNamedCode;
import ads.AdIndex;
import ads.AdPoint;
import ads.AdRange;
import ads.AdRatio;
import ads.AdStatus;
import ads.IdItemList;
import ads.AdLive;
import ads.AdScale;

import captions.CaptionsProvider;

import app.controls.AutoHideController;
import app.controls.ControlsBuilder;
import app.controls.ControlsBuilder.ChangeListener;
import app.controls.ControlsBuilder.ChaptersMenuListener;
import app.controls.ControlsBuilder.SettingsMenuListener;
import app.controls.ControlsBuilder.SettingsMenuToggle;
import app.data.TrackInfo;
import app.event.dispatch.AdEventDispatcher;
import app.event.dispatch.AdTrackingDispatcher;
import app.event.dispatch.FullscreenEventDispatcher;
import app.event.dispatch.PlayerEventDispatcher;
import app.event.dispatch.PlaylistEventDispatcher;
import app.event.dispatch.ProgressEventDispatcher;
import app.event.dispatch.SeekEventDispatcher;
import app.event.dispatch.SeekRangeEventDispatcher;
import app.event.dispatch.SetupEventDispatcher;
import app.event.dispatch.TimelineEventDispatcher;
import app.event.dispatch.VolumeEventDispatcher;
import app.events2.AdBreakEndEvent;
import app.events2.AdBreakStartEvent;
import app.events2.BufferChangeEvent;
import app.events2.BufferEvent;
import app.events2.CaptionsChangedEvent;
import app.events2.CaptionsListEvent;
import app.events2.CaptionsListener;
import app.events2.CompleteListener;
import app.events2.ErrorEvent;
import app.events2.FirstFrameEvent;
import app.events2.FullscreenListener2;
import app.events2.ItemEndListener;
import app.events2.PauseEvent;
import app.events2.AdBreakListener;
import app.events2.BufferListener;
import app.events2.PlaybackRateChangedEvent;
import app.events2.ReadyEvent;
import app.events2.SeekEvent;
import app.events2.SeekedEvent;
import app.events2.SetupErrorEvent;
import app.events2.TimeEvent;
import app.labels.TimedLabel;
import player.bridge.PlaybackStateTracker;
import player.bridge.WebPlayerController;
import app.player.PlayerListener;
import app.playlist.PlaylistItem;
import app.provider.ProviderManager;
import app.related.RelatedController;
import app.related.RelatedController.ItemsListener;

import captions.CaptionTrack;
import app.model.ItemChange;
import md.ChaptersMenu;
import seek.SeekRange;
import core.AdContext;
import ui.MediaId;

import events.AdEventType;
import events.BufferEventType;
import events.CaptionsEventType;
import events.FullscreenEventType;
import events.PlaybackEventType;
import events.PlaylistEventType;
import events.SeekEventType;
import events.SetupEventType;
import events.VolumeEventType;

import core.MediaPlayer;
import app.playback.hls.PlayerController;
import config.MediaRequest;
import controls.PlayerControlsState;
import playerevents.RangeEventType;
import playerevents.SeekRangeEvent;
import playerevents.SeekRangeListener;
import player.bridge2.ItemsCallback;
import casting.CastHolder;
import settings.ParcelableSettings;
import casting.CastManager;
import stream.StreamType;
import compat.IntCompat;
import web.WebBridge;

public final class PlayerViewModel extends SuppressibleMenu implements SeekRangeListener, AdContext.Listener,
        AdBreakStartEvent, AdBreakEndEvent, BufferChangeEvent, BufferEvent, CaptionsChangedEvent, CaptionsListEvent,
        ErrorEvent, CompleteListener, FirstFrameEvent, FullscreenListener2, ItemEndListener, AdBreakListener, PauseEvent,
        PlaybackRateChangedEvent, CaptionsListener, ReadyEvent, SeekEvent, SeekedEvent, TimeEvent, SetupErrorEvent,
        BufferListener, ItemsCallback, ItemsListener {
    public boolean hideControlsWhenIdle;
    public boolean showControlsOnStart;
    /**
     * Set by onPause and onAdBreakStart; while it is true, onReady keeps the controls hidden, and
     * onAdBreak clears it and recomputes visibility.
     */
    public boolean resumePending = false;
    /**
     * Index of the current playlist item, taken from onCaptions events; a change of index resets
     * time and duration.
     */
    public int currentIndex = 0;
    /**
     * Item count from the last onItemEnd event; with the default 0, updatePrevNext never reports a
     * following item.
     */
    public int playlistSize = 0;
    /**
     * Written by both onCaptionsChanged and onCaptionsList and reset to 0 on attach; its value
     * decides hasNext.
     */
    public int selectedCaptionIndex = 0;

    // EventDispatchers
    public PlayerEventDispatcher playbackEvents;
    public PlaylistEventDispatcher playlistEvents;
    public VolumeEventDispatcher muteEvents;
    public FullscreenEventDispatcher fullscreenEvents;
    public SeekEventDispatcher seekEvents;
    public AdTrackingDispatcher captionEvents;
    public TimelineEventDispatcher bufferEvents;
    public SetupEventDispatcher setupEvents;
    public final WebBridge lifecycleOwner;
    public AdEventDispatcher adEvents;
    public WebPlayerController playerInstance;
    public PlaybackStateTracker playerConfig3;
    public final PlayerListener player;
    public RelatedController relatedController;
    public SettingsMenuListener settingsMenuListener;
    public SettingsMenuToggle listener;
    public MainPresenter settingsPresenter;
    public Handler mainHandler;
    public CaptionTrack thumbnails;
    public SeekRangeEventDispatcher seekRangeEvents;
    public ChangeListener chaptersProvider;
    public CaptionsProvider captionsSelector;
    /**
     * Copies the presenter's hasVisibleItems into isCaptionsAvailable; it is kept in a field so
     * onDetach can remove the exact instance that onAttach added.
     */
    private final Observer<Boolean> visibleObserver = visible -> this.isCaptionsAvailable.setValue(visible);

    public MutableLiveData<Double> currentTime;
    public MutableLiveData<Double> duration;
    public MutableLiveData<Boolean> isMuted;
    public MutableLiveData<Boolean> hasPlaylist;

    public MutableLiveData<Boolean> hasNext;
    public MutableLiveData<Boolean> isPlaying;

    public MutableLiveData<Boolean> isLive;
    public MutableLiveData<Boolean> isDvr;
    public MutableLiveData<StreamType> streamType;
    public MutableLiveData<Boolean> canSeekBack;

    public MutableLiveData<Boolean> hasChapters;
    public MutableLiveData<Boolean> isCaptionsAvailable;
    public MutableLiveData<Boolean> isBuffering;
    public MutableLiveData<Boolean> isAdPlaying;
    public MutableLiveData<Boolean> hasPrevious;
    public MutableLiveData<Boolean> isFullscreen;
    public MutableLiveData<Integer> volume;

    public MutableLiveData<List<TrackInfo>> captionsList;
    public MutableLiveData<Integer> playbackStateCode;
    public MutableLiveData<Bitmap> thumbnail;
    public MutableLiveData<List<ParcelableSettings>> chapterList;

    public MutableLiveData<Double> seekTarget;
    public MutableLiveData<SeekRange> chapterSegment;
    public MutableLiveData<Boolean> hasError;
    public MutableLiveData<Boolean> isLoading;

    public MutableLiveData<String> title;
    public MutableLiveData<String> subtitle;

    public PlayerViewModel(Handler handler, CastManager request, WebPlayerController playerController,
                           PlayerListener player, RelatedController relatedController,
                           SetupEventDispatcher setupDispatcher,
                           PlayerEventDispatcher playbackDispatcher,
                           PlaylistEventDispatcher playlistDispatcher,
                           VolumeEventDispatcher muteDispatcher,
                           FullscreenEventDispatcher fullscreenDispatcher,
                           SeekEventDispatcher seekedDispatcher,
                           AdTrackingDispatcher captionsDispatcher,
                           TimelineEventDispatcher bufferDispatcher,
                           ProgressEventDispatcher progressEventDispatcher, WebBridge lifecycleOwner, AdEventDispatcher adEvents,
                           SettingsMenuListener settingsToggle, SettingsMenuToggle listener, MainPresenter presenter,
                           AutoHideController autoHide, AutoHideController autoHideSuppress,
                           CaptionTrack thumbnails, SeekRangeEventDispatcher seekRangeDispatcher,
                           PlaybackStateTracker playerConfig3, ChaptersMenuListener chaptersMenuListener, CaptionsProvider captionsSelector) {
        super(progressEventDispatcher, autoHideSuppress, request, autoHide, playerConfig3);

        playbackEvents = playbackDispatcher;
        playlistEvents = playlistDispatcher;
        muteEvents = muteDispatcher;
        fullscreenEvents = fullscreenDispatcher;
        seekEvents = seekedDispatcher;
        captionEvents = captionsDispatcher;
        bufferEvents = bufferDispatcher;
        setupEvents = setupDispatcher;
        this.lifecycleOwner = lifecycleOwner;
        this.adEvents = adEvents;
        this.playerInstance = playerController;
        // The field is taken from the controller's playlistState, not from the playerConfig3
        // parameter, which goes only to the superclass.
        this.playerConfig3 = playerController.playlistState;
        this.player = player;
        this.relatedController = relatedController;
        this.settingsMenuListener = settingsToggle;
        this.listener = listener;
        this.settingsPresenter = presenter;
        this.mainHandler = handler;
        this.thumbnails = thumbnails;
        this.seekRangeEvents = seekRangeDispatcher;
        this.chaptersProvider = chaptersMenuListener;
        this.captionsSelector = captionsSelector;
        currentTime = new MutableLiveData<>();
        duration = new MutableLiveData<>();
        isMuted = new MutableLiveData<>();
        hasPlaylist = new MutableLiveData<>();
        hasNext = new MutableLiveData<>();
        isPlaying = new MutableLiveData<>();

        isLive = new MutableLiveData<>();
        isDvr = new MutableLiveData<>();
        streamType = new MutableLiveData<>();
        canSeekBack = new MutableLiveData<>();

        hasChapters = new MutableLiveData<>();
        isCaptionsAvailable = new MutableLiveData<>();
        isBuffering = new MutableLiveData<>();
        isAdPlaying = new MutableLiveData<>();
        hasPrevious = new MutableLiveData<>();
        isFullscreen = new MutableLiveData<>();
        volume = new MutableLiveData<>();

        captionsList = new MutableLiveData<>();
        playbackStateCode = new MutableLiveData<>();
        thumbnail = new MutableLiveData<>();
        chapterList = new MutableLiveData<>();

        seekTarget = new MutableLiveData<>();
        chapterSegment = new MutableLiveData<>();
        hasError = new MutableLiveData<>();
        isLoading = new MutableLiveData<>();
        title = new MutableLiveData<>();
        subtitle = new MutableLiveData<>();

    }

    /**
     * Controls appear on ready unless a pause or ad-break start has left resumePending set.
     */
    @Override
    public final void onReady() {
        setVisible(!resumePending);
    }

    @Override
    public final void onCompleteEvent(AdLive event) {
        isMuted.setValue(event.live);
    }

    @Override
    public final void onSeeked(AdScale event) {
        // The seeked position goes through updateTimeline against the stored duration, or 0.0 when
        // there is none. The loading flag is cleared only when no cast session is available, the
        // same case in which onSeek raised it.
        Double durationValue = duration.getValue();
        double totalDuration = durationValue != null ? durationValue : 0.0;
        updateTimeline(event.scale, totalDuration);
        CastHolder sessionState = playerInstance.castHolder;
        boolean isInSession = sessionState != null && sessionState.isCastAvailable();
        if (!isInSession) isLoading.setValue(false);
        setVisible(true);
    }

    @Override
    public final void onAttach(MediaRequest item) {
        super.onAttach(item);

        // The playlist may be null; hasChapters below treats null the same as a single item.
        List<PlaylistItem> playlist = item.playlist;
        title.setValue("");
        subtitle.setValue("");
        // The registrations on relatedController and on the web player's seenCues list pair with
        // the removals in onDetach.
        relatedController.listeners.add(this);
        // Add listeners
        setupEvents.addListener(SetupEventType.SETUP_ERROR, this);
        setupEvents.addListener(SetupEventType.READY, this);
        playbackEvents.addListener(PlaybackEventType.FIRST_FRAME, this);
        playbackEvents.addListener(PlaybackEventType.PLAYBACK_RATE_CHANGED, this);
        playbackEvents.addListener(PlaybackEventType.PLAY, this);
        playbackEvents.addListener(PlaybackEventType.BUFFER, this);
        playbackEvents.addListener(PlaybackEventType.PAUSE, this);
        playbackEvents.addListener(PlaybackEventType.ERROR, this);
        playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        playlistEvents.addListener(PlaylistEventType.PLAYLIST, this);
        playlistEvents.addListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
        muteEvents.addListener(VolumeEventType.MUTE, this);
        fullscreenEvents.addListener(FullscreenEventType.FULLSCREEN, this);
        seekEvents.addListener(SeekEventType.SEEKED, this);
        seekEvents.addListener(SeekEventType.SEEK, this);
        seekEvents.addListener(SeekEventType.TIME, this);
        captionEvents.addListener(CaptionsEventType.CAPTIONS_LIST, this);
        captionEvents.addListener(CaptionsEventType.CAPTIONS_CHANGED, this);
        bufferEvents.addListener(BufferEventType.BUFFER_CHANGE, this);
        adEvents.addListener(AdEventType.AD_BREAK_START, this);
        adEvents.addListener(AdEventType.AD_BREAK_END, this);
        seekRangeEvents.addListener(RangeEventType.SEEK_RANGE, this);
        // Initialize LiveData
        duration.setValue(0.0);
        currentTime.setValue(0.0);
        // A null mute setting in the request counts as unmuted.
        isMuted.setValue(item.mute != null ? item.mute : false);
        hasPlaylist.setValue(false);

        hasNext.setValue(false);

        isPlaying.setValue(false);
        isFullscreen.setValue(false);
        isLive.setValue(false);
        isDvr.setValue(false);
        // Only a playlist of two or more items starts with hasChapters true; onItemEnd later
        // recomputes it from the loaded items.
        hasChapters.setValue(playlist != null && playlist.size() > 1);

        isCaptionsAvailable.setValue(false);
        isBuffering.setValue(false);
        // controls is read without a null check, so every MediaRequest passed in must carry it.
        PlayerControlsState controls = item.controls;
        showControlsOnStart = controls.showOnStart;
        hideControlsWhenIdle = controls.hideWhenIdle;
        isAdPlaying.setValue(controls.adPlaying);
        hasPrevious.setValue(false);

        Handler handler = mainHandler;

        MainPresenter presenter = settingsPresenter;
        // LiveData.observeForever must be called on the main thread, so off that thread the call
        // is posted through the main handler instead.
        if (Looper.myLooper() == Looper.getMainLooper())
        {
            presenter.hasVisibleItems.observeForever(visibleObserver);
        }
        else
        {
            handler.post(() -> presenter.hasVisibleItems.observeForever(visibleObserver));
        }
        streamType.setValue(StreamType.UNKNOWN);
        // Add player state listener
        playerInstance.listeners.seenCues.add(this);

        // chapterList and seekTarget start empty rather than keeping values from an earlier
        // attach.
        chapterList.setValue(null);
        seekTarget.setValue(null);
        selectedCaptionIndex = 0;
    }

    @Override
    public final void onCaptions(AdIndexedItem event) {
        // Each new item starts with an empty captions list until onItemsLoaded fills it.
        captionsList.setValue(new ArrayList<>());
        // Time and duration reset only when the index changes, so a repeated event for the same
        // item keeps the current position.
        if (currentIndex != event.index) {
            duration.setValue(0.0);
            currentTime.setValue(0.0);
        }
        currentIndex = event.index;
        // 101 is set first and stays unless a track in the item's captions has sort order 3; a
        // null captions list skips both loops.
        playbackStateCode.setValue(101);
        // Items that carry a track of kind 3 report state 103
        List<ParcelableSettings> tracks = event.item.getCaptions();
        if (tracks != null) {
            for (ParcelableSettings track : tracks) {
                if (IntCompat.isEqual(track.getSortOrder(), 3)) {
                    playbackStateCode.setValue(103);
                }
            }
        }
        chapterList.setValue(null);
        hasPlaylist.setValue(false);
        isPlaying.setValue(false);
        hasError.setValue(false);
        // The item's start time becomes the seek target; onPlaybackRateChanged later overwrites it
        // with its delay.
        seekTarget.setValue(event.item.startTime);
        for (ParcelableSettings track : tracks != null ? tracks : new ArrayList<ParcelableSettings>()) {
            if (track.getSortOrder() == 3) {
                playbackStateCode.setValue(103);
            }
        }
        PlaylistItem item = event.item;
        String itemTitle = item.title;
        // A missing title or description is shown as an empty string rather than null.
        String titleText = itemTitle == null ? "" : itemTitle;
        String itemDescription = item.description;
        String descriptionText = itemDescription != null ? itemDescription : "";
        title.setValue(titleText);
        subtitle.setValue(descriptionText);
    }

    /**
     * Undoes every registration from onAttach; it must run before onDestroy, which nulls the
     * dispatchers used here.
     */
    @Override
    public final void onDetach() {
        super.onDetach();

        // Remove listeners
        setupEvents.removeListener(SetupEventType.SETUP_ERROR, this);
        setupEvents.removeListener(SetupEventType.READY, this);
        playbackEvents.removeListener(PlaybackEventType.FIRST_FRAME, this);
        playbackEvents.removeListener(PlaybackEventType.PLAYBACK_RATE_CHANGED, this);
        playbackEvents.removeListener(PlaybackEventType.PLAY, this);
        playbackEvents.removeListener(PlaybackEventType.BUFFER, this);
        playbackEvents.removeListener(PlaybackEventType.PAUSE, this);
        playbackEvents.removeListener(PlaybackEventType.ERROR, this);
        playlistEvents.removeListener(PlaylistEventType.PLAYLIST, this);
        playlistEvents.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        playlistEvents.removeListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
        muteEvents.removeListener(VolumeEventType.MUTE, this);
        fullscreenEvents.removeListener(FullscreenEventType.FULLSCREEN, this);
        seekEvents.removeListener(SeekEventType.SEEK, this);
        seekEvents.removeListener(SeekEventType.SEEKED, this);
        seekEvents.removeListener(SeekEventType.TIME, this);
        captionEvents.removeListener(CaptionsEventType.CAPTIONS_LIST, this);
        captionEvents.removeListener(CaptionsEventType.CAPTIONS_CHANGED, this);
        bufferEvents.removeListener(BufferEventType.BUFFER_CHANGE, this);
        adEvents.removeListener(AdEventType.AD_BREAK_START, this);
        adEvents.removeListener(AdEventType.AD_BREAK_END, this);
        seekRangeEvents.removeListener(RangeEventType.SEEK_RANGE, this);

        // Remove player state listener
        playerInstance.listeners.seenCues.remove(this);
        relatedController.listeners.remove(this);

        MainPresenter presenter = settingsPresenter;
        // removeObserver also has to run on the main thread, hence the same looper check and post
        // as in onAttach.
        if (Looper.myLooper() == Looper.getMainLooper())
        {
            presenter.hasVisibleItems.removeObserver(visibleObserver);
        }
        else
        {
            mainHandler.post(() -> presenter.hasVisibleItems.removeObserver(visibleObserver));
        }

    }

    /**
     * Only references are cleared here; the listeners must already have been removed through
     * onDetach, or the dispatchers still hold this instance.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Clear dispatcher references
        playbackEvents = null;
        playlistEvents = null;
        muteEvents = null;
        seekEvents = null;
        captionEvents = null;
        bufferEvents = null;
        setupEvents = null;
        adEvents = null;

        seekRangeEvents = null;

        // Clear manager references
        playerInstance = null;

        captionsSelector = null;

        // Clear related controller
        relatedController = null;

    }

    @Override
    public final void onCaptionsChanged(AdIndex event) {
        // The index is stored as the selected caption index; hasNext is true for any index above
        // 0.
        int index = selectedCaptionIndex = event.index;
        hasNext.setValue(index > 0);
    }

    /**
     * p1 is the position and p2 the duration, and the sign of the duration selects the stream
     * kind: -1 is live, below -1 is DVR, and anything else is VOD. For a DVR window with p2 = -120
     * and p1 = -30, the position becomes -30 + 120 = 90.
     */
    public final void updateTimeline(double p1, double p2) {
        if (p2 == -1) {
            isLive.setValue(true);
            isDvr.setValue(false);
            streamType.setValue(StreamType.LIVE);
        } else if (p2 < -1) {
            isDvr.setValue(true);
            isLive.setValue(false);
            streamType.setValue(StreamType.DVR);
        } else {
            streamType.setValue(StreamType.VOD);
            isLive.setValue(false);
            isDvr.setValue(false);
        }

        duration.setValue(p2);
        // Seeking back is allowed once the position reaches 30 by default, or the start of the
        // seek range stored by onSeekRange when there is one.
        long chapterDuration = 30;
        SeekRange segment = chapterSegment.getValue();
        if (segment != null) {
            chapterDuration = segment.start;
        }
        // Negative positions count back from the end of the seekable window
        if (p1 < 0) {
            p1 = p1 + Math.abs(p2);
        }

        currentTime.setValue(p1);

        // Live streams can always seek back. Otherwise, with no seek range, a VOD position of 10
        // gives false and a position of 45 gives true.
        canSeekBack.setValue(p2 == -1 || p1 >= chapterDuration);
    }

    /**
     * With playlistSize 3, index 1 has a following item and index 2 does not; with playlistSize 0
     * the bound is -1, so nothing follows.
     */
    public final void updatePrevNext() {
        // Calculate if next exists (current index < playlist size - 1)
        boolean hasNextItem = (currentIndex < (playlistSize - 1));

        // Current fullscreen state
        Boolean isFullscreenProperty = isFullscreen.getValue();
        // An unset fullscreen value counts as not fullscreen.
        boolean isCurrentlyFullscreen = (isFullscreenProperty != null ? isFullscreenProperty : false);

        // Shown only in fullscreen when another item follows
        hasPrevious.setValue(isCurrentlyFullscreen && hasNextItem);
    }


    /**
     * Runs for both playback and setup errors: it recomputes visibility, locks the parent menu and
     * raises hasError, which the next onCaptions lowers again.
     */
    public final void updateControls() {
        setVisible(!(playerConfig3.transitioning || suppressed));
        parentMenu.setLocked(true);
        hasError.setValue(true);
    }

    @Override
    public final void onBufferEvent() {
        // Besides visibility, buffer events also refresh hasPrevious from the current index, the
        // playlist size and the fullscreen state.
        setVisible(!(playerConfig3.transitioning || suppressed));
        updatePrevNext();
    }

    @Override
    public final void onItemChanged(ItemChange event) {
        // hasChapters is only raised here; onItemEnd and onAttach are where it can turn false.
        if ((PlaylistItem) event.item != null) {
            hasChapters.setValue(true);
        }

    }

    @Override
    public final void onError(AdError2 error) {
        updateControls();
    }

    @Override
    public final void onSeekRange(SeekRangeEvent event) {
        // The start of the stored range becomes the seek-back threshold in updateTimeline.
        chapterSegment.setValue(event.timeRange);
    }

    @Override
    public final void onAdBreakStart(AdCode e) {
        // Marks that visibility must be recomputed at the next onAdBreak, and keeps onReady from
        // showing the controls until then.
        resumePending = true;
    }

    @Override
    public final void onSeek(AdRatio e) {
        // While a cast session is available the loading flag is left alone, matching the check in
        // onSeeked.
        CastHolder sessionState = playerInstance.castHolder;
        boolean isInSession = sessionState != null && sessionState.isCastAvailable();
        if (!isInSession) isLoading.setValue(true);
    }

    @Override
    public final void onPause() {
        // Pausing hides the controls and sets resumePending, so onReady keeps them hidden and the
        // next onAdBreak restores them.
        resumePending = true;
        setVisible(false);

    }

    /**
     * The parent menu is locked exactly when the active provider has audio without video, which
     * requires the controller and provider to be a ProviderManager and a PlayerController.
     * Visibility is recomputed only if a pause or ad-break start is pending.
     */
    @Override
    public final void onAdBreak() {
        // Manually update isAudio in parent class
        parentMenu.setLocked(((PlayerController) ((ProviderManager) playerInstance.playbackController).activeProvider).hasAudioWithoutVideo());
        updatePrevNext();

        // Resume if needed
        if (resumePending) {
            resumePending = false;
            setVisible(!(playerConfig3.transitioning || suppressed));
        }
    }

    @Override
    public final void onItemsChanged(List<PlaylistItem> event) {
        // Any non-null list, even an empty one, raises hasChapters.
        if (event != null) {
            hasChapters.setValue(true);
        }

    }

    @Override
    public final void onItemsLoaded(List<TrackInfo> tracks) {

        // A missing duration counts as 0.0, which turns every percentage into time 0.0.
        Double durationValue = duration.getValue();
        double totalDuration;
        if (durationValue != null) {
            totalDuration = durationValue;
        } else {
            totalDuration = 0.0;
        }

        // Convert percentage tracks to actual time
        List<TrackInfo> modifiedTracks = new ArrayList<>(tracks); // Create a copy to modify

        // Entries whose id has no % pass through unchanged.
        for (int i = 0; i < modifiedTracks.size(); i++) {
            TrackInfo track = modifiedTracks.get(i);

            if (track.id.contains("%")) {

                // Calculate: (percentage / 100) * total duration
                double percentage = Double.parseDouble(track.id.replace("%", ""));
                // With duration 200, an id of "25%" becomes 25 × 200 / 100 = 50.0 and is stored as
                // the string "50.0".
                double actualTime = (percentage * totalDuration) / 100;

                // Update title if it has percentage too
                String newTitle = track.title;
                // A percentage title is converted the same way and stored as a plain number
                // string; the url and type are copied unchanged into the new TrackInfo.
                if (newTitle != null && newTitle.contains("%")) {
                    try {
                        double titlePercentage = Double.parseDouble(track.title.replace("%", ""));
                        double titleTime = (titlePercentage * totalDuration) / 100;
                        newTitle = String.valueOf(titleTime);
                    } catch (NumberFormatException ignored) {
                        // A title that is not a bare percentage is kept as it is.
                    }
                }


                TrackInfo newTrack = new TrackInfo(
                        String.valueOf(actualTime),
                        newTitle,
                        track.url,
                        track.type
                );
                modifiedTracks.set(i, newTrack);
            }
        }
        // The list is published once after the loop, so observers receive the whole converted list
        // in one update.
        captionsList.setValue(modifiedTracks);
    }

    @Override
    public final void onFullscreen2(AdStatus event) {
        // hasPrevious depends on fullscreen, so it is refreshed right after the new value is
        // stored.
        isFullscreen.setValue(event.active);
        updatePrevNext();
    }

    public final LiveData<String> chapterTitle() {
        // Looks up the chapters menu by MediaId.CHAPTERS in the builder's controls map; the cast
        // requires chaptersProvider to be a ChaptersMenuListener.
        ControlsBuilder builder = ((ChaptersMenuListener) chaptersProvider).outer;
        MediaId key = MediaId.CHAPTERS;
        ChaptersMenu chaptersMenu = (ChaptersMenu) (builder.controlsByType.containsKey(key)
                ? (BaseMenu) builder.controlsByType.get(key)
                : null);
        // With no chapters menu, each call returns a new LiveData holding "", which nothing
        // updates afterwards.
        return chaptersMenu != null ? chaptersMenu.getTitle() : new MutableLiveData<>("");
    }

    public final LiveData<Boolean> chapterSeeking() {
        ControlsBuilder builder = ((ChaptersMenuListener) chaptersProvider).outer;
        MediaId key = MediaId.CHAPTERS;
        ChaptersMenu chaptersMenu = (ChaptersMenu) (builder.controlsByType.containsKey(key)
                ? (BaseMenu) builder.controlsByType.get(key)
                : null);
        // Same lookup as chapterTitle; without the menu the fallback holds FALSE.
        return chaptersMenu != null ? chaptersMenu.isVisible() : new MutableLiveData<>(Boolean.FALSE);
    }

    public final LiveData<List<TimedLabel>> chapterList() {
        ControlsBuilder builder = ((ChaptersMenuListener) chaptersProvider).outer;
        MediaId key = MediaId.CHAPTERS;
        ChaptersMenu chaptersMenu = (ChaptersMenu) (builder.controlsByType.containsKey(key)
                ? (BaseMenu) builder.controlsByType.get(key)
                : null);
        // Without the menu the fallback LiveData holds no value at all, unlike the other two
        // lookups.
        return chaptersMenu != null ? chaptersMenu.getChapters() : new MutableLiveData<>();
    }

    @Override
    public final void onSetupError(AdNamedCode event) {
        updateControls();
    }

    @Override
    public final void onCaptionsList(AdListWithCount e) {
        List<ParcelableSettings> items = e.items;
        chapterList.setValue(items);

        selectedCaptionIndex = e.count;
        // Two or more entries enable hasPlaylist and set hasNext from the count. Fewer entries
        // clear hasPlaylist but leave hasNext as it was. items must be non-null, since its size is
        // read.
        if (items.size() >= 2) {
            hasPlaylist.setValue(true);
            hasNext.setValue(selectedCaptionIndex > 0);
            return;
        }
        hasPlaylist.setValue(false);

    }

    @Override
    public final void onAdBreakEnd(AdCount e) {
        setVisible(!(playerConfig3.transitioning || suppressed));
    }

    @Override
    public final void onBuffer() {
        setVisible(!(playerConfig3.transitioning || suppressed));
    }

    /**
     * Time events pass start as the position and end as the duration into updateTimeline.
     */
    @Override
    public final void onTime(AdRange e) {
        updateTimeline(e.start, e.end);
    }

    @Override
    public final void onItemEnd(IdItemList e) {
        // The size is kept for updatePrevNext; more than one item raises hasChapters, and one or
        // none lowers it.
        playlistSize = e.items.size();
        if (e.items.size() > 1) {
            hasChapters.setValue(true);
            return;
        }
        hasChapters.setValue(false);
    }


    @Override
    public final void onPlaybackRateChanged(AdDelay e) {
        seekTarget.setValue(e.delay);
    }

    @Override
    public final void onFirstFrame() {
        // The script passes the page's getCues result, serialized with JSON.stringify, to
        // WebResultHandler.getCues.
        playerInstance.webScriptSender.e("WebResultHandler.getCues(JSON.stringify(playerInstance.getCues()));", true, true);
    }

    @Override
    public final void onBufferChange(AdPoint arg1) {
        // A step of -1 leaves the volume unchanged. Otherwise index × step / 100 is cut toward
        // zero and made positive, so index 50 with step 80 gives 40, and index -50 with step 80
        // also gives 40.
        double step = arg1.y;
        if (step != -1) {
            int vol = Double.valueOf(arg1.index * step / 100.0).intValue();
            volume.setValue(Math.abs(vol));
        }

    }

    @Override
    public final void setPlayer(MediaPlayer event) {}

    @Override
    public final void onVisibilityChanged(boolean visible) {
        // Prevent redundant calls
        if (suppressed == visible) return;

        // suppressed takes the incoming value before the final check, so a call with true always
        // ends hidden. With false, the controls show only when no transition is running and at
        // least one of these holds: the provider is audio-only, the state is 6, 4, 2 or 5, or the
        // tracker is fullscreen.
        suppressed = visible;

        int state = playerConfig3.state;
        boolean isBackgrounded = state == 6;
        boolean isPaused = state == 5;
        boolean isAudioTrack = ((PlayerController) ((ProviderManager) playerInstance.playbackController).activeProvider).hasAudioWithoutVideo();

        boolean shouldShowControls;
        if (isAudioTrack || isBackgrounded) {
            shouldShowControls = true;
        } else {
            int currentState = playerConfig3.state;
            shouldShowControls = currentState == 4 || currentState == 2 || playerConfig3.fullscreen || isPaused;
        }

        boolean finalVisibility = shouldShowControls && (!playerConfig3.transitioning && !suppressed);
        setVisible(finalVisibility);
    }
}
