/*
 * Runs a settings menu built from four submenu models: it publishes which of their layers are
 * available and opens or closes the menu, pausing and resuming playback around it. onAttach
 * registers on the playlist and fullscreen dispatchers, resets the LiveData and snapshots the
 * tracker state. It then posts a runnable to the main thread that attaches one observer to each
 * submenu's availability and selection LiveData; onDetach removes all of them. updateMenuState
 * turns the four availability values into a layer-to-boolean map and closes the menu when none is
 * available. setVisible acts only on real changes, notifying the VisibilityCallback list and
 * toggling hover on the auto-hide controller, while playerState and fullscreenActive carry state
 * between calls.
 */
package app.player.menu;

import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import ads.AdIndexedItem;
import ads.AdStatus;

import config.MediaRequest;
import app.controls.AutoHideController;
import app.controls.ControlsHost;
import app.controls.VisibilityCallback;
import app.event.dispatch.PlaylistEventDispatcher;
import app.event.dispatch.FullscreenEventDispatcher;
import app.event.dispatch.ProgressEventDispatcher;
import app.events2.CaptionsListener;
import app.events2.FullscreenListener2;
import media.track.VideoQuality;
import ui.MediaId;
import app.player.PlayerController;
import app.player.PlayerListener;
import events.FullscreenEventType;
import events.PlaylistEventType;
import player.bridge.PlaybackStateTracker;

public final class MainPresenter extends BaseMenu implements FullscreenListener2, CaptionsListener {
    /**
     * Tracker state captured on attach and whenever the menu opens; on close, play() is called
     * only if this snapshot is 3.
     */
    public int playerState;
    /**
     * These observer fields are created inside the runnable posted in onAttach and kept so
     * onDetach can remove the same instances.
     */
    public ControlStateObserver playlistHolder;
    public TextObserver adBreakHolder;
    public ViewStateObserver seekHolder;
    public VisibilityObserver2 viewableHolder;
    public ListObserver captionHolder;
    public TrackObserver audioHolder;
    public QualityObserver qualityHolder;
    public ViewUpdater fullscreenHolder;
    /**
     * Last showItems value computed by setVisible; the callbacks in itemList fire only when a new
     * value differs from it.
     */
    public boolean fullscreenActive = false;
    public PlaylistEventDispatcher eventBus;
    public FullscreenEventDispatcher lifecycleBus;
    public final PlayerListener castController;
    public PlaybackStateTracker playerConfig;
    /**
     * Callbacks told whether items should show, which is true only while the menu is open and
     * isPlaying is false.
     */
    public List<VisibilityCallback> itemList;
    public AutoHideController submenuController;
    public Handler mainHandler;
    public QualitySubmenu menuModel;
    public CaptionsSubmenuPresenter captionsModel;
    public AudioTracksSubmenu audioModel;
    public PlaybackSubmenu qualityModel;
    public MutableLiveData<HashMap<MediaId, Boolean>> menuVisible;
    /**
     * True when at least one submenu reports itself available, as computed by updateMenuState.
     */
    public MutableLiveData<Boolean> hasVisibleItems;
    /**
     * Set from adStatus.active in onFullscreen2 and read by setVisible to decide on pause, resume
     * and item display.
     */
    public MutableLiveData<Boolean> isPlaying;
    /**
     * Set to true by the kind-0 ViewUpdater observing the captions selection, which also closes
     * the menu.
     */
    public MutableLiveData<Boolean> isBuffering;
    public MutableLiveData<VideoQuality> currentItem;
    public MutableLiveData<String> currentTitle;
    public MutableLiveData<MediaId> currentMediaId;

    /**
     * The raw ArrayList becomes itemList unchanged, so its elements must be VisibilityCallback
     * instances or the loop in setVisible throws ClassCastException.
     */
    public MainPresenter(ProgressEventDispatcher progressEventDispatcher, PlaylistEventDispatcher eventDispatcherL, FullscreenEventDispatcher eventDispatcherO, QualitySubmenu qualitySubmenu, CaptionsSubmenuPresenter captionsSubmenuPresenter, AudioTracksSubmenu audioTracksSubmenu, PlaybackSubmenu playbackSubmenu, Handler handler, PlayerListener playerListener, PlaybackStateTracker playbackStateTracker, ArrayList arrayList, AutoHideController autoHideController) {
        super(progressEventDispatcher);
        this.eventBus = eventDispatcherL;
        this.lifecycleBus = eventDispatcherO;
        this.castController = playerListener;
        this.playerConfig = playbackStateTracker;
        this.itemList = arrayList;
        this.submenuController = autoHideController;
        this.mainHandler = handler;
        this.menuModel = qualitySubmenu;
        this.captionsModel = captionsSubmenuPresenter;
        this.audioModel = audioTracksSubmenu;
        this.qualityModel = playbackSubmenu;
        this.menuVisible = new MutableLiveData<>();
        this.hasVisibleItems = new MutableLiveData<>();
        this.isPlaying = new MutableLiveData<>();
        this.isBuffering = new MutableLiveData<>();
        this.currentItem = new MutableLiveData<>();
        this.currentTitle = new MutableLiveData<>();
        this.currentMediaId = new MutableLiveData<>();
    }

    @Override
    public final void onAttach(MediaRequest mediaRequest) {
        super.onAttach(mediaRequest);
        this.eventBus.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.lifecycleBus.addListener(FullscreenEventType.FULLSCREEN, this);
        // Defaults for a fresh attachment: no available items, not playing, not buffering, no
        // current item and an empty title.
        this.hasVisibleItems.setValue(Boolean.FALSE);
        this.isPlaying.setValue(Boolean.FALSE);
        this.isBuffering.setValue(Boolean.FALSE);
        this.currentItem.setValue(null);
        this.currentTitle.setValue("");
        // The snapshot is taken here so that a close before any open compares against the state at
        // attach time.
        this.playerState = ((PlaybackStateTracker) this.playerConfig).state;
        // The submenus are observed from the main thread: their availability rebuilds the menu
        // state, and their selection closes the menu.
        this.mainHandler.post(() -> {
            this.playlistHolder = new ControlStateObserver(this, 0);
            this.menuModel.getAvailableState().observeForever(this.playlistHolder);
            this.adBreakHolder = new TextObserver(this, 0);
            this.audioModel.getAvailableState().observeForever(this.adBreakHolder);
            this.seekHolder = new ViewStateObserver(this, 0);
            this.qualityModel.ratesAvailableState.observeForever(this.seekHolder);
            this.viewableHolder = new VisibilityObserver2(this, 0);
            this.captionsModel.getAvailableState().observeForever(this.viewableHolder);
            this.captionHolder = new ListObserver(this, 0);
            this.menuModel.selectedItem.observeForever(this.captionHolder);
            this.audioHolder = new TrackObserver(this, 0);
            this.audioModel.selectedItem.observeForever(this.audioHolder);
            this.qualityHolder = new QualityObserver(this, 0);
            this.qualityModel.selectedItem.observeForever(this.qualityHolder);
            this.fullscreenHolder = new ViewUpdater(this, 0);
            this.captionsModel.selectedItem.observeForever(this.fullscreenHolder);
        });
    }

    /**
     * Each call closes the menu.
     */
    @Override
    public final void onCaptions(AdIndexedItem adIndexedItem) {
        setVisible(Boolean.FALSE);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.eventBus.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.lifecycleBus.removeListener(FullscreenEventType.FULLSCREEN, this);
        // These removals depend on the runnable posted in onAttach having already run and created
        // the observers.
        this.menuModel.getAvailableState().removeObserver(this.playlistHolder);
        this.audioModel.getAvailableState().removeObserver(this.adBreakHolder);
        this.qualityModel.ratesAvailableState.removeObserver(this.seekHolder);
        this.captionsModel.getAvailableState().removeObserver(this.viewableHolder);
        this.menuModel.selectedItem.removeObserver(this.captionHolder);
        this.audioModel.selectedItem.removeObserver(this.audioHolder);
        this.qualityModel.selectedItem.removeObserver(this.qualityHolder);
        this.captionsModel.selectedItem.removeObserver(this.fullscreenHolder);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only these three references are dropped; the submenu models, handler and callback list
        // are kept.
        this.eventBus = null;
        this.lifecycleBus = null;
        this.playerConfig = null;
    }

    @Override
    public final void setVisible(Boolean bool) {
        // A missing value counts as false, both for the current visibility and for the requested
        // one.
        Boolean currentVisibility = this.visibility.getValue();
        boolean playing = false;
        boolean wasVisible = currentVisibility != null ? currentVisibility.booleanValue() : false;
        boolean visible;
        if (bool != null) {
            visible = bool;
        } else {
            visible = false;
        }
        // Nothing happens when the requested value equals the current one, so repeated hide calls
        // do not call play() again.
        if (wasVisible != visible) {
            super.setVisible(visible);
            Boolean playingState = this.isPlaying.getValue();
            boolean isPlayingNow = playingState != null ? playingState.booleanValue() : false;
            boolean showItems;
            // Items show only when opening while isPlaying is false; opening while playing, or any
            // close, gives false.
            if (bool && !isPlayingNow) {
                showItems = true;
            } else {
                showItems = false;
            }
            // Callbacks fire only when showItems changes from the value stored in fullscreenActive
            // at the end of the previous change.
            if (showItems != this.fullscreenActive) {
                for (VisibilityCallback item : this.itemList) {
                    item.onVisibilityChanged(showItems);
                }
            }
            Boolean latestPlayingState = this.isPlaying.getValue();
            if (latestPlayingState != null) {
                playing = latestPlayingState;
            }
            // The tracker state is captured at open time so the matching close knows whether to
            // resume.
            if (bool) {
                this.playerState = ((PlaybackStateTracker) this.playerConfig).state;
            }
            // Pause while the menu opens and resume on close when the player was in state 3
            if (bool && ((PlaybackStateTracker) this.playerConfig).state == 3 && !playing) {
                ((PlayerController) this.castController).pause();
            }
            // For example, opening with tracker state 3 and isPlaying false pauses and stores 3,
            // so the later close calls play(). If the menu opened in any other state, closing
            // leaves playback alone.
            if (!bool && this.playerState == 3 && !playing) {
                ((PlayerController) this.castController).play();
            }
            // Keeps the auto-hide controller's hovered flag equal to the menu's visibility.
            this.submenuController.setHovered(visible);
            this.fullscreenActive = showItems;
        }
    }

    public final void updateMenuState() {
        HashMap<MediaId, Boolean> hashMap = new HashMap<>();
        MediaId firstVisibleLayer = null;
        // The order menuModel, audioModel, captionsModel, qualityModel decides firstVisibleLayer,
        // and a null availability is left out of the map. Example: false, null, true, true gives a
        // three-entry map with captionsModel's layer first, sets hasVisibleItems true and leaves
        // visibility unchanged; all false or null closes the menu.
        for (ControlsHost controlsHost : Arrays.<ControlsHost>asList(this.menuModel, this.audioModel, this.captionsModel, this.qualityModel)) {
            Boolean bool = (Boolean) controlsHost.getAvailableState().getValue();
            if (bool != null) {
                hashMap.put(controlsHost.getLayer(), bool);
                if (bool.booleanValue() && firstVisibleLayer == null) {
                    firstVisibleLayer = controlsHost.getLayer();
                }
            }
        }
        boolean anyVisible = firstVisibleLayer != null;
        this.hasVisibleItems.setValue(Boolean.valueOf(anyVisible));
        this.menuVisible.setValue(hashMap);
        if (anyVisible) {
            return;
        }
        setVisible(Boolean.FALSE);
    }

    @Override
    public final void onFullscreen2(AdStatus adStatus) {
        // The close runs before isPlaying is updated, so setVisible's resume check still sees the
        // previous isPlaying value.
        if (!adStatus.active) {
            setVisible(Boolean.FALSE);
        }
        this.isPlaying.setValue(Boolean.valueOf(adStatus.active));
    }
}
