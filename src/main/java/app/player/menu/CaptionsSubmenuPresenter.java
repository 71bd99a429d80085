/*
 * Presents the captions submenu. From each caption list event it keeps only captions with sort
 * order 1, publishes them through the inherited items LiveData and tracks the selected caption. It
 * exposes multipleItems as the menu's availability. Listeners for the two caption event types and
 * the playlist item type are added on attach and removed on detach, and detaching empties the list
 * and the selection.
 */
package app.player.menu;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ads.AdIndex;
import ads.AdIndexedItem;
import ads.AdListWithCount;
import app.controls.AutoHideController;
import app.event.dispatch.AdTrackingDispatcher;
import app.event.dispatch.PlaylistEventDispatcher;
import app.event.dispatch.ProgressEventDispatcher;
import app.events2.CaptionsChangedEvent;
import app.events2.CaptionsListEvent;
import app.events2.CaptionsListener;
import captions.CaptionsProvider;
import events.CaptionsEventType;
import events.PlaylistEventType;
import config.MediaRequest;
import settings.ParcelableSettings;
import ui.MediaId;

public final class CaptionsSubmenuPresenter extends ListPresenter<ParcelableSettings> implements CaptionsChangedEvent, CaptionsListEvent, CaptionsListener {
    public AdTrackingDispatcher eventBus;
    public PlaylistEventDispatcher playlistBus;
    public CaptionsProvider captionsProvider;

    public CaptionsSubmenuPresenter(AdTrackingDispatcher eventBus, PlaylistEventDispatcher playlistBus, ProgressEventDispatcher eventDispatcher, AutoHideController controller, CaptionsProvider provider) {
        super(eventDispatcher, MediaId.SETTINGS_CAPTIONS_SUBMENU, controller);
        this.eventBus = eventBus;
        this.playlistBus = playlistBus;
        this.captionsProvider = provider;
    }

    @Override
    public final void onAttach(MediaRequest request) {
        super.onAttach(request);
        this.eventBus.addListener(CaptionsEventType.CAPTIONS_CHANGED, this);
        this.eventBus.addListener(CaptionsEventType.CAPTIONS_LIST, this);
        this.playlistBus.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        // Availability starts false and stays false until a caption list with at least two kept
        // entries arrives.
        this.multipleItems.setValue(false);
    }

    @Override
    public final void onCaptions(AdIndexedItem item) {
        // Clears the list, the selection and availability, so the submenu stays unavailable until
        // the next caption list event.
        this.items.setValue(null);
        this.selectedItem.setValue(null);
        this.multipleItems.setValue(false);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.playlistBus.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.eventBus.removeListener(CaptionsEventType.CAPTIONS_CHANGED, this);
        this.eventBus.removeListener(CaptionsEventType.CAPTIONS_LIST, this);
        this.items.setValue(null);
        this.selectedItem.setValue(null);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.playlistBus = null;
        this.eventBus = null;
        this.captionsProvider = null;
    }

    @Override
    public final androidx.lifecycle.MutableLiveData<Boolean> getAvailableState() {
        // Availability is the multipleItems flag, which is true only when more than one kept
        // caption is present.
        return multipleItems;
    }

    @Override
    public final void onCaptionsChanged(AdIndex adIndex) {
        int index = adIndex.index;
        List<ParcelableSettings> captions = this.items.getValue();
        // The index is checked against the current kept list. A null list, as after detach or
        // onCaptions, or an out-of-range index leaves the selection unchanged.
        if (captions != null && index >= 0 && index < captions.size()) {
            this.selectedItem.setValue(this.items.getValue().get(index));
        }

    }

    @Override
    public final void onCaptionsList(AdListWithCount cl) {
        ArrayList<ParcelableSettings> captions = new ArrayList();
        Iterator<ParcelableSettings> iterator = cl.items.iterator();

        while (iterator.hasNext()) {
            ParcelableSettings caption = iterator.next();
            // Only captions with sort order 1 are kept. selectedIndex below is applied to this
            // filtered list, not to cl.items.
            if (caption.getSortOrder() == 1) {
                captions.add(caption);
            }
        }

        this.items.setValue(captions);
        // True only for two or more kept captions.
        this.multipleItems.setValue(!(captions.size() <= 1));
        int selectedIndex = cl.count;
        // Example: sort orders [1, 0, 1, 1] with count 1 keep three captions, originally at 0, 2
        // and 3, so the menu is available and the one originally at index 2 is selected. A count
        // of -1 or 3 clears the selection.
        if (captions.size() > 0 && selectedIndex >= 0 && selectedIndex < captions.size()) {
            ParcelableSettings selected = captions.get(selectedIndex);
            this.selectedItem.setValue(selected);
        } else {
            this.selectedItem.setValue(null);
        }

    }
}
