/*
 * Holds three LiveData flags for ad presentation (visible, active and skippable) and flips them as
 * ad-break and playback callbacks arrive. The constructor sets the starting values and registers
 * the instance on the playlist, ad and playback dispatchers, five registrations in all. onDestroy
 * removes the same five before it drops its ad dispatcher reference. The callbacks only write the
 * flags and never read them, so the last callback to run decides the state.
 */
package app.player.menu;

import androidx.lifecycle.MutableLiveData;

import ads.AdCode;
import ads.AdIndexedItem;
import ads.AdCount;

import app.event.dispatch.AdEventDispatcher;
import app.event.dispatch.PlayerEventDispatcher;
import app.event.dispatch.PlaylistEventDispatcher;
import app.event.dispatch.ProgressEventDispatcher;
import app.events2.AdBreakEndEvent;
import app.events2.AdBreakStartEvent;
import app.events2.BeforePlayEvent;
import app.events2.CaptionsListener;
import app.events2.AdBreakListener;

import events.AdEventType;
import events.PlaybackEventType;
import events.PlaylistEventType;

import web.WebBridge;

public final class AdStateViewModel extends BaseMenu implements AdBreakStartEvent, AdBreakEndEvent, BeforePlayEvent, AdBreakListener, CaptionsListener {
    public final WebBridge lifecycle;
    public final PlaylistEventDispatcher playlistEvents;
    public AdEventDispatcher adEvents;
    public final PlayerEventDispatcher playEvents;

    public MutableLiveData<Boolean> isAdVisible;
    public MutableLiveData<Boolean> isAdActive;
    public MutableLiveData<Boolean> isAdSkippable;

    public AdStateViewModel(ProgressEventDispatcher eventDispatcher, WebBridge lifecycleOwner, PlaylistEventDispatcher playlistEvents, AdEventDispatcher adEvents, PlayerEventDispatcher playEvents) {
        super(eventDispatcher);

        this.lifecycle = lifecycleOwner;
        this.playlistEvents = playlistEvents;
        this.adEvents = adEvents;
        this.playEvents = playEvents;

        // Initialize LiveData
        isAdVisible = new MutableLiveData<>();
        // isAdVisible starts true, while isAdActive and isAdSkippable start false;
        // setVisible(false) is the base menu's own visibility and is separate from isAdVisible.
        isAdVisible.setValue(true);
        setVisible(false);
        isAdActive = new MutableLiveData<>(false);
        isAdSkippable = new MutableLiveData<>();
        isAdSkippable.setValue(false);

        playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.adEvents.addListener(AdEventType.AD_BREAK_START, this);
        this.adEvents.addListener(AdEventType.AD_BREAK_END, this);
        this.adEvents.addListener(AdEventType.BEFORE_PLAY, this);
        playEvents.addListener(PlaybackEventType.PLAY, this);
    }

    /**
     * Sets the same active and skippable values as onAdBreakEnd but leaves isAdVisible as it was.
     */
    @Override
    public final void onCaptions(AdIndexedItem event) {
        isAdSkippable.setValue(false);
        isAdActive.setValue(true);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Remove listeners
        playlistEvents.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        adEvents.removeListener(AdEventType.AD_BREAK_START, this);
        adEvents.removeListener(AdEventType.AD_BREAK_END, this);
        adEvents.removeListener(AdEventType.BEFORE_PLAY, this);
        playEvents.removeListener(PlaybackEventType.PLAY, this);

        // The ad dispatcher is dropped only after its three removals above, which still need the
        // reference.
        adEvents = null;
    }

    @Override
    public final void onAdBreakStart(AdCode e) {
        // A reset hides the ad, marks it skippable and inactive; onAdBreakEnd restores the
        // first two and the active flag.
        isAdVisible.setValue(false);
        isAdSkippable.setValue(true);
        isAdActive.setValue(false);
    }

    /**
     * onBeforePlay and onAdBreak change only isAdActive, so visibility and skippability stay as
     * the last break event left them.
     */
    @Override
    public final void onBeforePlay() {
        isAdActive.setValue(false);
    }

    @Override
    public final void onAdBreak() {
        isAdActive.setValue(true);
    }

    @Override
    public final void onAdBreakEnd(AdCount e) {
        isAdVisible.setValue(true);
        isAdSkippable.setValue(false);
        isAdActive.setValue(true);
    }
}
