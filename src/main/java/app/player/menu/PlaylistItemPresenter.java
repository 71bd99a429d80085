/*
 * Decides when a "next up" card for the following playlist or related item is shown, and publishes
 * its image, title and a seconds-remaining countdown. onCaptions advances playlistIndex past the
 * delivered item and picks the candidate from playlistItems, falling back to upNextItems;
 * onItemsChanged switches to related items and onItemEnd switches back to the playlist. Time
 * events feed position and duration into updateNextUp, which compares the position with an offset
 * from the MediaRequest, given in seconds or as a percentage of the duration. Once that offset is
 * reached the card shows, unless the user is scrubbing, an ad break has dismissed it or no seconds
 * are left. When the card appears in related mode, RelatedController is told.
 */
package app.player.menu;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import ads.AdCode;
import ads.AdCount;
import ads.AdError2;
import ads.AdIndexedItem;
import ads.AdRange;
import ads.AdRatio;
import ads.AdToggle;
import ads.IdItemList;

import config.MediaRequest;
import app.controls.VisibilityCallback;
import app.event.dispatch.AdEventDispatcher;
import app.event.dispatch.EventDispatcher;
import app.event.dispatch.PlayerEventDispatcher;
import app.event.dispatch.PlaylistEventDispatcher;
import app.event.dispatch.SeekEventDispatcher;
import app.event.dispatch.ViewableEventDispatcher;
import app.event.dispatch.ProgressEventDispatcher;
import app.events2.AdBreakEndEvent;
import app.events2.AdBreakStartEvent;
import app.events2.CaptionsListener;
import app.events2.ErrorEvent;
import app.events2.ItemEndListener;
import app.events2.SeekEvent;
import app.events2.TimeEvent;
import app.events2.ViewableEvent;
import app.playlist.PlaylistItem;
import app.player.PlayerListener;
import app.related.RelatedController;
import storage.PlaylistStore;
import app.model.ItemChange;
import events.AdEventType;
import events.PlaybackEventType;
import events.PlaylistEventType;
import events.SeekEventType;
import events.ViewableEventType;

public final class PlaylistItemPresenter extends BaseMenu implements AdBreakEndEvent, AdBreakStartEvent, ErrorEvent, CaptionsListener, ItemEndListener, SeekEvent, TimeEvent, ViewableEvent, VisibilityCallback, RelatedController.ItemsListener {
    public AdEventDispatcher adBus;
    public RelatedController analytics;
    public MutableLiveData<Integer> countdownHolder;
    public PlaylistItem currentPlaylistItem;
    /**
     * -1 until the first time event; a negative duration keeps updateNextUp from ever treating the
     * offset as reached.
     */
    public double duration;
    public PlayerEventDispatcher errorBus;
    public PlaylistEventDispatcher eventBus;
    public MutableLiveData<String> imageHolder;
    public boolean isAdPlaying;
    public boolean isCasting;
    /**
     * Set for the whole ad break and cleared at its end; while it is set the card stays hidden.
     */
    public boolean isNextUpDismissed;
    /**
     * True after RelatedController supplies items, which selects upNextItems over playlistItems;
     * reset on attach and in onItemEnd.
     */
    public boolean isPlaylistMode;
    public boolean isScrubbing;
    /**
     * Seconds: a positive value counts from the item start, while zero or a negative value counts
     * back from the end. Defaults to -10 when the request gives none.
     */
    public int nextUpOffset;
    /**
     * Percentage of the duration; when non-zero it overwrites nextUpOffset on every update.
     */
    public int nextUpPercent;
    public List<PlaylistItem> playlistItems;
    public PlayerListener playlistController;
    /**
     * Index of the candidate next item within whichever list is current.
     */
    public int playlistIndex;
    public PlaylistStore playlistStore;
    public double position;
    public ViewableEventDispatcher seekBus;
    public MutableLiveData<String> titleHolder;
    /**
     * Whole seconds left, truncated from duration minus position.
     */
    public int timeRemaining;
    public SeekEventDispatcher timeBus;
    public List<PlaylistItem> upNextItems;

    public PlaylistItemPresenter(ProgressEventDispatcher progressEventDispatcher, PlaylistEventDispatcher eventDispatcherL, SeekEventDispatcher eventDispatcherP, ViewableEventDispatcher eventDispatcherQ, AdEventDispatcher adEventDispatcher, PlaylistStore playlistStore, RelatedController relatedController, PlayerListener playerListener, PlayerEventDispatcher eventDispatcherK) {
        super(progressEventDispatcher);
        this.upNextItems = new ArrayList<>();
        this.duration = -1.0d;
        this.position = -1.0d;
        this.isCasting = false;
        this.isPlaylistMode = false;
        this.eventBus = eventDispatcherL;
        this.timeBus = eventDispatcherP;
        this.seekBus = eventDispatcherQ;
        this.adBus = adEventDispatcher;
        this.playlistStore = playlistStore;
        this.analytics = relatedController;
        this.playlistController = playerListener;
        this.imageHolder = new MutableLiveData<>();
        this.titleHolder = new MutableLiveData<>();
        this.countdownHolder = new MutableLiveData<>();
        this.errorBus = eventDispatcherK;
    }

    public final List<PlaylistItem> currentItemsWindow() {
        List<PlaylistItem> items;
        if (this.isPlaylistMode) {
            items = this.upNextItems;
        } else {
            items = this.playlistItems;
        }
        // Returns a one-element view of the current list at playlistIndex, which must be below
        // that list's size; the view is backed by the list.
        return items.subList(this.playlistIndex, this.playlistIndex + 1);
    }

    public final void updateNextUp(double currentPosition) {
        // Nothing is evaluated without a candidate item or while isAdPlaying is set.
        if (this.currentPlaylistItem != null && !this.isAdPlaying) {
            double totalDuration = this.duration;
            boolean show = true;
            boolean reached;
            if (!(totalDuration < 0.0d)) {
                int percent = this.nextUpPercent;
                if (percent != 0) {
                    // The cast applies before the multiplication, so fractional seconds are
                    // dropped. For example, duration 95.7 and percent 15 give 95 * 15 / 100 = 14,
                    // so the card is due at 14 s.
                    this.nextUpOffset = (int) totalDuration * percent / 100;
                }
                // With the default -10 and a duration of 120, the threshold is 110 s; with an
                // offset of 30 it is 30 s from the start.
                int offset = this.nextUpOffset;
                double offsetSeconds = offset;
                // A positive offset counts from the start, otherwise from the end
                if (offset > 0 ? currentPosition >= offsetSeconds : currentPosition >= offsetSeconds + totalDuration) {
                    reached = true;
                } else {
                    reached = false;
                }
            } else {
                reached = false;
            }
            // Computed even when the duration is still unknown.
            this.timeRemaining = (int) (totalDuration - currentPosition);
            // An update happens only when reached differs from the current visibility, and never
            // while scrubbing; visibility must hold a non-null value here.
            if (!this.isScrubbing && reached != this.visibility.getValue().booleanValue()) {
                // Even when the offset is reached, the card stays hidden at zero seconds left or
                // after an ad-break dismissal.
                setVisible(!reached || this.timeRemaining == 0 || this.isNextUpDismissed ? false : show);
                // RelatedController is notified only in related-item mode, with the one-item
                // window and the current casting flag.
                if (reached && this.isPlaylistMode) {
                    this.analytics.reportFeedShown("time", "nextup", this.playlistIndex, currentItemsWindow(), this.isCasting, this.timeRemaining);
                }
            }
        }
    }

    @Override
    public final void onAttach(MediaRequest mediaRequest) {
        super.onAttach(mediaRequest);
        this.isPlaylistMode = false;
        RelatedController relatedController = this.analytics;
        // Registering as an items listener lets onItemsChanged switch to related mode at any point
        // after attach; onDetach removes it.
        relatedController.listeners.add(this);
        Integer offset = mediaRequest.nextUpOffset;
        // Defaults are -10 seconds, meaning ten before the end, and 0 percent, which leaves the
        // seconds offset in charge.
        this.nextUpOffset = offset != null ? offset.intValue() : -10;
        Integer percent = mediaRequest.nextUpOffsetPercent;
        this.nextUpPercent = percent != null ? percent.intValue() : 0;
        this.eventBus.addListener(PlaylistEventType.PLAYLIST, this);
        this.eventBus.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.errorBus.addListener(PlaybackEventType.ERROR, this);
        this.timeBus.addListener(SeekEventType.SEEK, this);
        this.seekBus.addListener(ViewableEventType.VIEWABLE, this);
        this.adBus.addListener(AdEventType.AD_BREAK_START, this);
        this.adBus.addListener(AdEventType.AD_BREAK_END, this);
    }

    @Override
    public final void onCaptions(AdIndexedItem adIndexedItem) {
        EventDispatcher eventDispatcher = this.timeBus;
        SeekEventType seekEventType = SeekEventType.TIME;
        // TIME is registered here rather than in onAttach, so time updates start with the first
        // delivered item; it is removed first and then re-added on each call.
        eventDispatcher.removeListener(seekEventType, this);
        this.timeBus.addListener(seekEventType, this);
        setVisible(Boolean.FALSE);
        // The candidate is the item after the delivered one: index 2 in a three-item playlist
        // gives playlistIndex 3, which equals the size, so there is no playlist candidate.
        // playlistItems must already be set by onItemEnd.
        int nextIndex = this.playlistIndex = adIndexedItem.index + 1;
        this.currentPlaylistItem = nextIndex == this.playlistItems.size() ? null : this.playlistItems.get(this.playlistIndex);
        // The fallback reads upNextItems at the same playlistIndex: with five related items, index
        // 3 yields the fourth one, and with three or fewer the candidate stays null.
        if (this.currentPlaylistItem == null && this.upNextItems.size() > 0) {
            this.currentPlaylistItem = this.playlistIndex >= this.upNextItems.size() ? null : this.upNextItems.get(this.playlistIndex);
        }
        PlaylistItem nextItem = this.currentPlaylistItem;
        // A null candidate publishes null for both the image and the title.
        this.imageHolder.setValue(nextItem == null ? null : nextItem.image);
        this.titleHolder.setValue(nextItem != null ? nextItem.title : null);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.analytics.listeners.remove(this);
        this.eventBus.removeListener(PlaylistEventType.PLAYLIST, this);
        this.eventBus.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.timeBus.removeListener(SeekEventType.SEEK, this);
        this.timeBus.removeListener(SeekEventType.TIME, this);
        this.seekBus.removeListener(ViewableEventType.VIEWABLE, this);
        this.errorBus.removeListener(PlaybackEventType.ERROR, this);
        this.adBus.removeListener(AdEventType.AD_BREAK_START, this);
        this.adBus.removeListener(AdEventType.AD_BREAK_END, this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.eventBus = null;
        this.timeBus = null;
        this.seekBus = null;
        this.playlistStore = null;
        this.analytics = null;
        this.playlistController = null;
        this.errorBus = null;
        this.adBus = null;
    }

    @Override
    public final void onItemChanged(ItemChange itemChange) {
        PlaylistItem playlistItem = (PlaylistItem) itemChange.item;
        // A null item publishes null to both holders, not empty strings.
        this.imageHolder.setValue(playlistItem == null ? null : playlistItem.image);
        this.titleHolder.setValue(playlistItem != null ? playlistItem.title : null);
    }

    @Override
    public final void onError(AdError2 adError2) {
        // Hides only if the card is currently shown; visibility must be non-null here.
        if (this.visibility.getValue().booleanValue()) {
            setVisible(Boolean.FALSE);
        }
    }

    @Override
    public final void onAdBreakStart(AdCode adCode) {
        // Set before hiding so updateNextUp keeps the card hidden until onAdBreakEnd clears the
        // flag.
        this.isNextUpDismissed = true;
        setVisible(Boolean.FALSE);
    }

    @Override
    public final void onSeek(AdRatio adRatio) {
        setVisible(Boolean.FALSE);
    }

    @Override
    public final void onItemsChanged(List<PlaylistItem> relatedItems) {
        // Switches to related mode even for an empty list, in which case playlistIndex and the
        // candidate keep their old values.
        this.isPlaylistMode = true;
        this.upNextItems = relatedItems;
        if (this.upNextItems.size() > 0) {
            this.playlistIndex = 0;
            this.currentPlaylistItem = this.upNextItems.get(0);
        }
    }

    @Override
    public final void onVisibilityChanged(boolean scrubbing) {
        // On release, the check reruns with the last known position, so the card can reappear
        // without waiting for the next time event.
        this.isScrubbing = scrubbing;
        if (scrubbing) {
            setVisible(Boolean.FALSE);
            return;
        }
        updateNextUp(this.position);
    }

    @Override
    public final void onAdBreakEnd(AdCount adCount) {
        this.isNextUpDismissed = false;
        // Re-evaluates straight after the break, using the last position.
        updateNextUp(this.position);
    }

    @Override
    public final void onTime(AdRange adRange) {
        // updateNextUp runs before the countdown is published. For example, start 87.4 and end 90
        // give a remaining value of 2, and once the remaining time truncates to 0 the card is
        // hidden.
        this.duration = adRange.end;
        updateNextUp(this.position = adRange.start);
        int remaining = (int) (this.duration - this.position);
        this.countdownHolder.setValue(remaining);
        if (remaining == 0) {
            setVisible(Boolean.FALSE);
        }
    }

    @Override
    public final void onItemEnd(IdItemList idItemList) {
        // Returns to playlist mode with the list from the event; playlistIndex is not reset here.
        this.isPlaylistMode = false;
        this.playlistItems = idItemList.items;
    }

    @Override
    public final void onViewable(AdToggle adToggle) {
        // Only recorded here; it is passed to RelatedController when the card is shown.
        this.isCasting = adToggle.toggled;
    }
}
