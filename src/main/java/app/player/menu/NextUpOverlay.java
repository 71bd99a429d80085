/*
 * Drives the next-up overlay: it holds the upcoming playlist, the related feed items, the
 * selection and several LiveData flags, and runs a once-per-second countdown on a main-thread
 * handler. onAttach loads the label strings, registers with the related feed controller and with
 * the playlist, viewable, fullscreen and play dispatchers, and seeds the selection from the
 * request. onDetach undoes each registration and stops the countdown. onBuffer reads the feed
 * settings to decide whether to enable the overlay, show it and count down, and when the countdown
 * reaches zero it reports an auto-advance and plays position 0. Showing the overlay pauses the
 * player and hiding it can resume playback, while playback chosen from the overlay goes through
 * the feed list once readyState is true and through the playlist store before that.
 */
package app.player.menu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.welbefen.iitsafalta.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.model.ItemChange;
import config.FeedSettings;
import config.MediaRequest;
import storage.PlaylistStore;
import app.controls.VisibilityCallback;
import app.event.dispatch.ProgressEventDispatcher;
import app.event.dispatch.FullscreenEventDispatcher;
import app.event.dispatch.PlayerEventDispatcher;
import app.event.dispatch.PlaylistEventDispatcher;
import app.event.dispatch.ViewableEventDispatcher;
import ads.AdIndexedItem;
import ads.AdStatus;
import ads.AdToggle;
import ads.IdItemList;
import app.events2.ViewableEvent;
import events.FullscreenEventType;
import events.PlaybackEventType;
import events.PlaylistEventType;
import events.ViewableEventType;
import ad.json.PlaylistItemMapper;
import app.events2.AdBreakListener;
import app.events2.BufferListener;
import app.events2.CaptionsListener;
import app.events2.FullscreenListener2;
import app.events2.ItemEndListener;
import app.player.PlayerController;
import app.player.PlayerListener;
import app.playlist.PlaylistItem;
import app.related.PlaybackEventBuilder;
import app.related.RelatedController;
import player.bridge.PlaybackStateTracker;
import util.NetworkUtils;
import player.bridge.WebPlayerController;
import utils.ContextHolder;

public final class NextUpOverlay extends BaseMenu implements
    FullscreenListener2, AdBreakListener, ItemEndListener, CaptionsListener, BufferListener,
    ViewableEvent, RelatedController.PagedItemsListener {

    public ContextHolder contextHolder;

    public PlaylistEventDispatcher playlistEvents;
    public ViewableEventDispatcher viewableEvents;
    public PlayerEventDispatcher playEvents;
    public FullscreenEventDispatcher fullscreenEvents;
    public WebPlayerController player;
    public PlaylistStore playlistStore;

    public PlaybackStateTracker playerState;

    /**
     * Each callback receives the keep-screen-on value that setVisible computes whenever the
     * overlay visibility is set.
     */
    public List<VisibilityCallback> keepScreenOnViews;
    public RelatedController feedManager;

    /**
     * Player state recorded when the overlay is shown; onAttach sets it to 1 so that a hide before
     * any show does not resume playback.
     */
    public int lastPlayerState;

    // Counts down once per second, then advances to the next item
    public Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Example: with countdownSeconds 3, the first run shows the label for 3, then 2 and 1
            // follow a second apart, and the run three seconds after the first takes the else
            // branch.
            if (countdownSeconds > 0) {
                String label = countdownFormat;
                if (countdownSeconds > 0) {
                    label = String.format(countdownFormat, countdownSeconds);
                }
                labelText.setValue(label);
                countdownSeconds -= 1;
                handler.postDelayed(countdownTask, 1000);
            } else {
                // A missing timer counts as 0, which reportAutoAdvance reports as "nextup"; any
                // other value is reported as "overlay".
                Integer selected = feedManager.feedSettings.autoplayTimer;

                int delay = selected == null ? 0 : selected.intValue();
                reportAutoAdvance(delay);
                // Plays position 0, then stops the countdown and restores the plain label.
                advanceTo(0);
                resetNextUp();
            }
        }
    };

    /**
     * Passed as the shown-items list in feed click and feed shown reports; onAttach replaces it
     * with a new empty list.
     */
    public ArrayList shownItems = new ArrayList();
    public String nextUpLabel;
    public String countdownFormat;
    public Handler handler;
    /**
     * Seconds left in the countdown; also passed to loadAndPlay and to the feed shown reports.
     */
    public int countdownSeconds = 0;
    /**
     * Copied from the viewable event's toggled value and passed on to the feed reports.
     */
    public boolean autoAdvance = false;

    public MutableLiveData<List<PlaylistItem>> nextUpItems;
    public MutableLiveData<List<PlaylistItem>> playlistItems;
    public MutableLiveData<Integer> selectedIndex;

    /**
     * Stays null until onBuffer decides; while it is null, the keep-screen-on value simply follows
     * visibility.
     */
    public Boolean showNextUp = null;
    public int autoAdvanceDelay = 0;

    /**
     * False until feed items arrive or onBuffer finds items. advanceTo and selectItem branch on it
     * and unbox it, so it must hold a value, which onAttach sets.
     */
    public MutableLiveData<Boolean> readyState;
    public MutableLiveData<Boolean> playingState;
    public MutableLiveData<Boolean> countdownActive;
    public MutableLiveData<String> labelText;
    public MutableLiveData<String> titleText;
    public MutableLiveData<Boolean> enabledState;

    public final PlayerListener playbackController2;

    public NextUpOverlay(
        ContextHolder context, ProgressEventDispatcher controlEvents, PlaylistEventDispatcher playlistEvents,
        ViewableEventDispatcher viewableEvents, PlayerEventDispatcher playEvents, FullscreenEventDispatcher fullscreenEvents,
        WebPlayerController player, PlaylistStore playlistStore, PlaybackStateTracker playerState,
        ArrayList keepScreenOnViews, RelatedController feedManager, PlayerListener playbackController
    ) {
        super(controlEvents);

        nextUpItems = new MutableLiveData<>();
        playlistItems = new MutableLiveData<>();
        selectedIndex = new MutableLiveData<>();
        readyState = new MutableLiveData<>();
        playingState = new MutableLiveData<>();
        countdownActive = new MutableLiveData<>();
        labelText = new MutableLiveData<>();
        titleText = new MutableLiveData<>();
        enabledState = new MutableLiveData<>(Boolean.FALSE);
        this.contextHolder = context;
        this.playlistEvents = playlistEvents;
        this.viewableEvents = viewableEvents;
        this.playEvents = playEvents;
        this.fullscreenEvents = fullscreenEvents;
        this.player = player;
        this.playlistStore = playlistStore;
        this.playerState = playerState;
        this.keepScreenOnViews = keepScreenOnViews;
        this.feedManager = feedManager;
        // Bound to the main looper so the countdown runs on the main thread, where
        // LiveData.setValue may be called.
        this.handler = new Handler(Looper.getMainLooper());
        this.playbackController2 = playbackController;
    }

    @Override
    public final void onAttach(MediaRequest config) {
        super.onAttach(config);
        this.nextUpLabel = ((Context) contextHolder.context).getString(R.string.jwplayer_next_up);
        // Used with String.format and the remaining seconds, so the resource must accept one
        // integer argument.
        this.countdownFormat = ((Context) contextHolder.context).getString(R.string.jwplayer_next_up_countdown);
        lastPlayerState = 1;
        readyState.setValue(Boolean.FALSE);
        countdownActive.setValue(Boolean.FALSE);
        feedManager.listeners.add(this);
        playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        playlistEvents.addListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
        playlistEvents.addListener(PlaylistEventType.PLAYLIST, this);
        viewableEvents.addListener(ViewableEventType.VIEWABLE, this);
        fullscreenEvents.addListener(FullscreenEventType.FULLSCREEN, this);
        playEvents.addListener(PlaybackEventType.PLAY, this);

        List<PlaylistItem> list = config.playlist;
        // Without a playlist the selection is -1; otherwise it is the request's playlist index, or
        // 0 when that index is null.
        int index = -1;
        if (list != null && list.size() > 0) {
            nextUpItems.setValue(list);
            Integer idx = config.playlistIndex;
            index = idx == null ? 0 : idx.intValue();
        } else {
            nextUpItems.setValue(null);
        }
        selectedIndex.setValue(index);
        shownItems = new ArrayList();
        titleText.setValue("");
        enabledState.setValue(Boolean.FALSE);
    }

    @Override
    public final void onCaptions(AdIndexedItem event) {
        // Selects the event's index, hides the overlay and stops any running countdown.
        Integer index = event.index;
        selectedIndex.setValue(index);

        setVisible(Boolean.FALSE);
        labelText.setValue(nextUpLabel);
        resetNextUp();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        feedManager.listeners.remove(this);
        playlistEvents.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        playlistEvents.removeListener(PlaylistEventType.PLAYLIST, this);
        playlistEvents.removeListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
        viewableEvents.removeListener(ViewableEventType.VIEWABLE, this);
        fullscreenEvents.removeListener(FullscreenEventType.FULLSCREEN, this);
        playEvents.removeListener(PlaybackEventType.PLAY, this);
        handler.removeCallbacks(countdownTask);
        // The current list object is emptied in place, so LiveData observers are not notified of
        // the change.
        List<PlaylistItem> items = playlistItems.getValue();
        if (items != null) {
            items.clear();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        playlistEvents = null;
        viewableEvents = null;
        playEvents = null;
        fullscreenEvents = null;
        player = null;
        feedManager = null;
        playlistStore = null;
        playerState = null;
        contextHolder = null;
        handler.removeCallbacks(countdownTask);
    }

    @Override
    public final void setVisible(Boolean visible) {
        // Without upcoming items the overlay is forced hidden and every callback is told false,
        // whatever was requested.
        List<PlaylistItem> items = nextUpItems.getValue();
        if (items == null) {
            super.setVisible(Boolean.FALSE);
            for (VisibilityCallback view : this.keepScreenOnViews) {
                view.onVisibilityChanged(false);
            }
        } else {
            boolean visibility = visible == null ? false : visible;
            super.setVisible(visibility);
            // Keep-screen-on is true only for a visible overlay while showNextUp is null or false;
            // for example, showNextUp TRUE with a visible overlay gives false.
            boolean keepScreenOn = this.showNextUp == null ? visibility : !this.showNextUp && visibility;
            for (VisibilityCallback view : this.keepScreenOnViews) {
                view.onVisibilityChanged(keepScreenOn);
            }
            if (visibility) {
                // The state is captured before pausing so that a later hide can tell whether
                // playback was running.
                this.lastPlayerState = playerState.state;
                ((PlayerController) playbackController2).pause();
            } else {
                // Resume only when the player was in state 3 when shown and has left it since
                boolean playing = lastPlayerState == 3;
                boolean paused = playerState.state != 3;
                if (playing && paused) {
                    ((PlayerController) playbackController2).play();
                }
            }
        }
    }

    /**
     * Expects playlistItems to hold a list that contains the index; selectItem checks the upper
     * bound and advanceTo does not. Reports the click, hides the overlay and loads the chosen item
     * with the remaining countdown.
     */
    public final void playItem(int index) {
        List<PlaylistItem> items = playlistItems.getValue();
        PlaylistItem item = items.get(index);

        feedManager.reportFeedClick("overlay", 0, shownItems, item, autoAdvance);
        pauseOverlay("play");

        ((PlayerController) playbackController2).loadAndPlay(item, index, countdownSeconds);
    }

    public final void pauseOverlay(String clientKey) {
        // Hides and reports only when the overlay is currently shown, so repeated calls report
        // once.
        if (visibility.getValue()) {
            setVisible(Boolean.FALSE);
            feedManager.reportFeedVisibility(clientKey, false);
        }
    }

    public final void showOverlay(String clientKey, String ui) {
        // The visibility and shown reports are sent even when the overlay was already visible.
        if (!visibility.getValue()) {
            setVisible(Boolean.TRUE);
        }

        feedManager.reportFeedVisibility(clientKey, true);
        feedManager.reportFeedShown(ui, "overlay", 0, shownItems, autoAdvance, countdownSeconds);
    }

    public final void reportAutoAdvance(int delay) {
        // Only a delay of exactly 0 is reported as "nextup"; for example, 5 gives "overlay".
        String ui = delay == 0 ? "nextup" : "overlay";
        RelatedController controller = feedManager;
        PlaybackEventBuilder analytics = controller.analytics;
        String mode = controller.mode;
        List<PlaylistItem> itemsShown = controller.relatedItems;
        PlaylistItem target = controller.currentItem;
        JSONObject feedData = controller.feedData;
        String feedInstanceId = controller.currentUrl;
        String feedShownId = controller.feedShownId;
        JSONObject object = new JSONObject();
        PlaylistItemMapper serializer = NetworkUtils.playlistItemMapper();
        try {
            object.put("mode", mode);
            object.put("feedData", feedData);
            object.put("feedShownId", feedShownId);
            object.put("itemsShown", serializer.playlistToJson(itemsShown));
            object.put("ui", ui);
            // The target entry is left out when the feed has no current item.
            if (target != null) {
                object.put("target", serializer.itemToJson(target));
            }
        } catch (JSONException e) {
            // On a JSON error the trace is printed and the partly filled object is still logged
            // below.
            e.printStackTrace();
        }
        analytics.logger.log("feedAutoAdvance", PlaybackEventBuilder.withRelatedFile(feedInstanceId, object));
    }

    public final void resetNextUp() {
        countdownActive.setValue(Boolean.FALSE);
        handler.removeCallbacks(countdownTask);
        // The plain label is restored only when feed settings are loaded.
        if (feedManager.feedSettings != null) {
            labelText.setValue(nextUpLabel);
        }
    }

    public final void selectItem(int index) {
        List items = playlistItems.getValue();
        boolean shouldPlay = false;
        // Only an index below the list size plays. When readyState is false, a feed shown report
        // marked "interaction" is sent first, with the feed's related items.
        if (items != null && index < items.size()) {
            shouldPlay = true;

            if (!readyState.getValue().booleanValue()) {
                RelatedController fm = feedManager;
                fm.reportFeedShown("interaction", "overlay", 0, fm.relatedItems, autoAdvance, countdownSeconds);
            }
        }
        if (shouldPlay) {
            playItem(index);
        }
    }

    @Override
    public final void onItemChanged(ItemChange evt) {
        PlaylistItem newItem = (PlaylistItem) evt.item;
        String title = newItem.title;
        titleText.setValue(title);
    }

    public final void advanceTo(int index) {
        // Before feed items are ready, the playlist store plays the index and the overlay is
        // hidden; afterwards the index refers to the feed list.
        if (!readyState.getValue().booleanValue()) {
            playlistStore.playAt(index);
            pauseOverlay("play");
        } else {
            playItem(index);
        }
    }

    @Override
    public final void onAdBreak() {
        pauseOverlay("interaction");
    }

    @Override
    public final void onItemsChanged(List<PlaylistItem> asyncValue) {
        // Feed items mark the overlay ready and enabled even when the list is null; only a
        // non-null list replaces the items and resets the selection to 0.
        readyState.setValue(Boolean.TRUE);
        enabledState.setValue(Boolean.TRUE);
        List items = asyncValue;

        if (items != null) {
            playlistItems.setValue(items);
            selectedIndex.setValue(0);
        }

        FeedSettings result = feedManager.feedSettings;
        if (result != null) {
            // The timer is unboxed, so loaded settings are expected to carry one.
            autoAdvanceDelay = result.autoplayTimer.intValue();
        }
    }

    @Override
    public final void onFullscreen2(AdStatus event) {
        // Mirrors the fullscreen event's active flag.
        playingState.setValue(event.active);
    }

    @Override
    public final void onItemsAppended(List<PlaylistItem> asyncValue) {
        // Replaces the whole list with the value given instead of adding to the current one.
        playlistItems.setValue(asyncValue);
    }

    @Override
    public final void onBuffer() {
        FeedSettings result = feedManager.feedSettings;
        // Acts only when feed settings are loaded and at least one feed item is present.
        boolean hasItems = playlistItems.getValue() != null && playlistItems.getValue().size() > 0;
        if (result != null && hasItems) {
            readyState.setValue(Boolean.TRUE);
            selectedIndex.setValue(0);
            String autoPlay = result.onComplete;
            // A missing onComplete counts as "none".
            autoPlay = autoPlay == null ? "none" : autoPlay;
            // "autoplay" both enables and shows, "none" only enables, "show" only shows, and any
            // other value does neither.
            boolean enable = autoPlay.equals("autoplay") || autoPlay.equals("none");
            enabledState.setValue(Boolean.valueOf(enable));
            showNextUp = autoPlay.equals("autoplay") || autoPlay.equals("show");

            if (enable) {
                Integer delay = result.autoplayTimer;
                if (delay.intValue() > 0) {
                    // Example: "autoplay" with timer 5 counts down from 5 with the overlay shown.
                    // "none" with timer 5 sets 0 seconds, so the run below advances at once
                    // without showing the overlay.
                    int seconds = showNextUp ? result.autoplayTimer.intValue() : 0;

                    autoAdvanceDelay = seconds;
                    countdownSeconds = seconds;
                    countdownActive.setValue(Boolean.valueOf(seconds > 0));
                    String label = countdownFormat;
                    if (countdownSeconds > 0) {
                        label = String.format(countdownFormat, countdownSeconds);
                    }
                    labelText.setValue(label);
                    // Pending runs are removed first so that only a single chain of one-second
                    // posts exists.
                    handler.removeCallbacks(countdownTask);
                    countdownTask.run();
                } else {
                    // A timer of 0 or less advances immediately and keeps the overlay hidden; for
                    // example, "autoplay" with timer 0 reports "nextup" and plays position 0.
                    showNextUp = Boolean.FALSE;
                    this.reportAutoAdvance(result.autoplayTimer);
                    this.advanceTo(0);
                }
            }

            if (showNextUp) {
                showOverlay("complete", "complete");
            }
        }
    }

    @Override
    public final void onItemEnd(IdItemList event) {
        // Clears readiness and the title; the event's items become the upcoming list that
        // setVisible checks.
        readyState.setValue(Boolean.FALSE);
        titleText.setValue("");
        nextUpItems.setValue(event.items);
    }

    @Override
    public final void onViewable(AdToggle evt) {
        autoAdvance = evt.toggled;
    }
}
