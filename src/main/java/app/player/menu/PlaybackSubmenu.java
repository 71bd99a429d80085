/*
 * Offers the playback rates as a text list, with the current rate selected and a LiveData flag
 * telling whether the submenu is usable. applyState builds the list from the request's rates or
 * the defaults and computes the flag from the rate count and the controls setting; onAttach and
 * onCaptions both call it. A time update can force the flag false while the reported duration is
 * -1, and a rate change restores it.
 */
package app.player.menu;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Arrays;

import config.MediaRequest;
import app.controls.AutoHideController;
import app.event.dispatch.ProgressEventDispatcher;
import app.event.dispatch.PlayerEventDispatcher;
import app.event.dispatch.PlaylistEventDispatcher;
import app.event.dispatch.SeekEventDispatcher;
import app.events2.PlaybackRateChangedEvent;
import ads.AdDelay;
import ads.AdIndexedItem;
import ads.AdRange;
import app.events2.CaptionsListener;
import app.events2.TimeEvent;
import events.PlaybackEventType;
import events.PlaylistEventType;
import events.SeekEventType;
import app.player.PlayerListener;
import player.bridge.WebPlayerController;
import ui.MediaId;

public final class PlaybackSubmenu extends ListPresenter<String> implements PlaybackRateChangedEvent, CaptionsListener, TimeEvent {

    // Last duration seen in time updates
    public double rate = 0;

    // More than one rate is offered and the config allows changing it
    public boolean ratesAvailable = false;

    /**
     * Published flag; it follows ratesAvailable, except while a time update reports a duration of
     * -1.
     */
    public MutableLiveData<Boolean> ratesAvailableState = new MutableLiveData<>();

    public WebPlayerController controller;
    public final PlayerListener player;
    public PlayerEventDispatcher rateEvents;
    public SeekEventDispatcher timeEvents;
    public PlaylistEventDispatcher playlistEvents;

    public PlaybackSubmenu(
        final WebPlayerController controller, final PlayerListener player, PlayerEventDispatcher rateEvents,
        PlaylistEventDispatcher playlistEvents, SeekEventDispatcher timeEvents,
        ProgressEventDispatcher controlEvents, AutoHideController mediaVisibility
    ) {
        super(controlEvents, MediaId.SETTINGS_PLAYBACK_SUBMENU, mediaVisibility);

        this.controller = controller;
        this.player = player;
        this.rateEvents = rateEvents;
        this.timeEvents = timeEvents;
        this.playlistEvents = playlistEvents;
    }

    @Override
    public final void onAttach(MediaRequest config) {
        super.onAttach(config);
        // Reset first so the flag reads false until applyState computes it.
        ratesAvailableState.setValue(Boolean.FALSE);
        rateEvents.addListener(PlaybackEventType.PLAYBACK_RATE_CHANGED, this);
        playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        timeEvents.addListener(SeekEventType.TIME, this);
        applyState(config);
    }

    @Override
    public final void onCaptions(final AdIndexedItem event) {
        ratesAvailableState.setValue(Boolean.FALSE);
        // Re-reads the current request from the controller and rebuilds the list and flag from it.
        final MediaRequest state = controller.playlistState.config;
        applyState(state);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        rateEvents.removeListener(PlaybackEventType.PLAYBACK_RATE_CHANGED, this);
        timeEvents.removeListener(SeekEventType.TIME, this);
        playlistEvents.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        playlistEvents = null;
        timeEvents = null;
        rateEvents = null;
        controller = null;
    }

    public final void applyState(MediaRequest state) {
        ArrayList<String> rateStrings = new ArrayList<String>();
        double[] rates = state.playbackRates;
        // Arrays.sort orders the array in place, so the request's array, or the shared default
        // array, stays sorted after this call.
        Arrays.sort(rates == null ? MediaRequest.DEFAULT_PLAYBACK_RATES : rates);
        for (double r : (rates == null ? MediaRequest.DEFAULT_PLAYBACK_RATES : rates)) {
            // Each rate becomes its String.valueOf text; for example, 1.5 becomes "1.5".
            rateStrings.add(String.valueOf(r));
        }
        items.setValue(rateStrings);
        // The selection is text, so it matches a list entry only when it is formatted the same
        // way.
        String rate = String.valueOf(controller.playlistState.playbackRate);
        selectedItem.setValue(rate);
        // For example, rates {1.0} give false, and {0.5, 1.0, 2.0} give true only when the
        // controls setting allows the submenu.
        ratesAvailable = rateStrings.size() > 1 && state.controls.playbackRatesSubmenu;
        ratesAvailableState.setValue(ratesAvailable);
    }

    @Override
    public final MutableLiveData getAvailableState() {
        return ratesAvailableState;
    }

    @Override
    public final void onTime(AdRange event) {
        // Only a changed duration republishes the flag; for example, 30.0 with ratesAvailable true
        // publishes true.
        if (event.end != rate) {
            rate = event.end;
            // A duration of -1 keeps the menu disabled
            ratesAvailableState.setValue(rate != -1 && ratesAvailable);
        }
    }

    @Override
    public final void onPlaybackRateChanged(AdDelay event) {
        // The event's delay becomes the new selected rate text, and the flag goes back to
        // ratesAvailable whatever the last duration was.
        selectedItem.setValue(String.valueOf(event.delay));
        ratesAvailableState.setValue(ratesAvailable);
    }
}
