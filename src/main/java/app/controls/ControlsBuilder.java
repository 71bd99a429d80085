/*
 * Builds the player's on-screen controls and registers one presenter or view model per control
 * region in controlsByType, keyed by MediaId. Each one is built from the dispatchers held in the
 * ComponentHolder and from services handed to the constructor. Some controls reach each other
 * lazily through the map: the casting source and the settings toggle look up their entries at call
 * time, so the order in which entries are registered does not matter to them. onAttach then passes
 * a MediaRequest to every registered control whose type is not excluded. The control bar is also
 * appended to the caller's controlList.
 */
package app.controls;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import ad.parser.ComponentHolder;

import app.event.dispatch.AdEventDispatcher;
import app.event.dispatch.MetadataEventDispatcher;
import app.event.dispatch.PlayerEventDispatcher;
import app.event.dispatch.PlaylistEventDispatcher;
import app.event.dispatch.ProgressEventDispatcher;
import app.event.dispatch.FullscreenEventDispatcher;
import app.event.dispatch.SeekRangeEventDispatcher;
import app.event.dispatch.SetupEventDispatcher;

import app.player.AdStateTracker;
import app.player.PlayerListener;

import app.player.menu.AdBreakController;
import app.player.menu.AdPresenter;
import app.player.menu.AdStateViewModel;
import app.player.menu.AudioTracksSubmenu;
import app.player.menu.AutoHidePresenter;
import app.player.menu.BaseMenu;
import app.player.menu.CaptionsSubmenuPresenter;
import app.player.menu.CastPresenter;
import app.player.menu.ControlsPresenter;
import app.player.menu.ErrorStateViewModel;
import app.player.menu.MainPresenter;
import app.player.menu.NextUpOverlay;
import app.player.menu.PlaybackPresenter;
import app.player.menu.PlaybackSubmenu;
import app.player.menu.PlaybackViewModel;
import app.player.menu.PlayerViewModel;
import app.player.menu.PlaylistItemPresenter;
import app.player.menu.QualitySubmenu;

import app.playlist2.CueTrackManager;
import app.related.RelatedController;

import castconfig.CastSettings;
import player.bridge.WebPlayerController;

import storage.PlaylistStore;
import helpers.QualityChooser;

import web.WebBridge;
import f3.i_2;

import java.util.ArrayList;
import java.util.HashMap;

import resources.ResourceProvider;
import utils.ContextHolder;

import captions.CaptionTrack;
import ui.MediaId;
import filter.ExcludedTypes;
import config.MediaRequest;
import casting.CastManager;
import cast.PlayerState;
import castsession.SessionManager;
import captions.CaptionsProvider;

/**
 * Each field holds a constructor argument unchanged, and initControls reads them through these
 * fields. All are public, and several are not final, so callers can still swap them after
 * construction.
 */
public final class ControlsBuilder {
    public final ContextHolder playerState;
    public CastManager castManager;
    public ComponentHolder uiComponents;
    public WebPlayerController playerApi;
    public final PlayerListener eventBus;
    public PlaylistStore stateHolder;
    public Handler mainHandler;
    public AutoHideController settingsStore;
    public ArrayList controlList;
    public SessionManager castSession;
    public SeekRangeEventDispatcher overlayHost;
    public CueTrackManager chaptersState;
    public final QualityChooser logger;
    public final WebBridge rootView;
    public final RelatedController sizeProvider;
    public CaptionTrack trackSelector;
    public i_2 adsManager;
    public AdStateTracker timeProvider;
    public final CaptionsProvider captionsStore;
    public ResourceProvider pendingQueue;
    public final CastSettings trackState;

    public interface Observer {
    }

    public interface ChangeListener{

    }

    /**
     * Holds at most one control per MediaId, because a second put with the same key replaces the
     * first. get returns null for any id never registered, and every reader here checks for that
     * null except setVisible.
     */
    public HashMap<MediaId, BaseMenu> controlsByType = new HashMap<>();
    public final androidx.appcompat.widget.m_2 anchorView;

    /**
     * Every argument is stored before initControls runs, because initControls reads the fields and
     * not the parameters. When the constructor runs off the main thread, controlsByType stays
     * empty until the posted task runs. An onAttach call in that window finds no controls and
     * attaches nothing.
     */
    public ControlsBuilder(ContextHolder playerState2, CastManager castManager2, ComponentHolder components, WebPlayerController player, PlayerListener eventBus2, Handler mainHandler2, AutoHideController settingsStore2, ArrayList controls, CaptionTrack trackSelector2, i_2 adsManager2, SessionManager castSession2, SeekRangeEventDispatcher overlayHost2, CueTrackManager chaptersState2, PlaylistStore stateHolder2, QualityChooser logger2, androidx.appcompat.widget.m_2 anchorView2, WebBridge rootView2, CaptionsProvider captionsStore2, RelatedController sizeProvider2, ResourceProvider pendingQueue2, AdStateTracker timeProvider2, CastSettings trackState2) {
        this.playerState = playerState2;
        this.castManager = castManager2;
        this.uiComponents = components;
        this.playerApi = player;
        this.eventBus = eventBus2;
        this.stateHolder = stateHolder2;
        this.mainHandler = mainHandler2;
        this.settingsStore = settingsStore2;
        this.controlList = controls;
        this.castSession = castSession2;
        this.overlayHost = overlayHost2;
        this.chaptersState = chaptersState2;
        this.logger = logger2;
        this.anchorView = anchorView2;
        this.rootView = rootView2;
        this.captionsStore = captionsStore2;
        this.sizeProvider = sizeProvider2;
        this.trackSelector = trackSelector2;
        this.adsManager = adsManager2;
        this.pendingQueue = pendingQueue2;
        this.timeProvider = timeProvider2;
        this.trackState = trackState2;
        // Controls are built on the main thread
        if (Looper.myLooper() == Looper.getMainLooper()) {
            initControls();
        } else {
            // The method reference captures this, so the builder is reachable from the handler's
            // queue until the task runs.
            this.mainHandler.post(this::initControls);
        }
    }

    /**
     * Each call creates new instances, which replace any earlier map entries, and appends another
     * control bar to controlList. The order matters where one constructor takes objects built
     * earlier in this method: the four submenus come before MainPresenter, MainPresenter and the
     * toggle come before the control bar, and the control bar comes before both bundle lists.
     */
    public final void initControls() {
        ComponentHolder componentHolder = uiComponents;
        AdStateViewModel sideSeekEh = new AdStateViewModel(componentHolder.volumeHandler, rootView, componentHolder.stateHandler, componentHolder.sessionHandler, componentHolder.timeHandler);
        controlsByType.put(MediaId.PLAYER_CONTROLS_CONTAINER, sideSeekEh);
        ComponentHolder componentHolder2 = uiComponents;
        // This presenter is registered as NEXT_UP and is later passed to the playlist overlay in
        // bundlesList.
        PlaylistItemPresenter regularAdEh = new PlaylistItemPresenter(componentHolder2.volumeHandler, componentHolder2.stateHandler, componentHolder2.loadHandler, componentHolder2.adHandler, componentHolder2.sessionHandler, stateHolder, sizeProvider, eventBus, componentHolder2.timeHandler);
        controlsByType.put(MediaId.NEXT_UP, regularAdEh);
        controlsByType.put(MediaId.SIDE_SEEK, new AutoHidePresenter(eventBus, settingsStore, uiComponents.volumeHandler));
        // This reads playerApi.playlistState directly, so playerApi must already be set. The same
        // dereference happens for several later controls.
        controlsByType.put(MediaId.LOGO_VIEW, new AdBreakController(castManager, settingsStore, settingsStore, uiComponents.volumeHandler, uiComponents.sessionHandler, playerApi.playlistState));
        HashMap<MediaId, BaseMenu> map = controlsByType;
        MediaId id = MediaId.ERROR;
        ComponentHolder componentHolder3 = uiComponents;
        map.put(id, new ErrorStateViewModel(componentHolder3.captionHandler, componentHolder3.volumeHandler, componentHolder3.timeHandler, componentHolder3.stateHandler));
        HashMap<MediaId, BaseMenu> map2 = controlsByType;
        MediaId id2 = MediaId.OVERLAY;
        WebPlayerController webPlayerController = playerApi;
        ComponentHolder componentHolder4 = uiComponents;
        PlayerEventDispatcher timeDispatcher = componentHolder4.timeHandler;
        PlaylistEventDispatcher stateDispatcher = componentHolder4.stateHandler;
        SetupEventDispatcher captionDispatcher = componentHolder4.captionHandler;
        ProgressEventDispatcher progressEventDispatcher = componentHolder4.volumeHandler;
        AdEventDispatcher adEventDispatcher = componentHolder4.sessionHandler;
        FullscreenEventDispatcher surfaceDispatcher = componentHolder4.surfaceHandler;
        MetadataEventDispatcher metadataEventDispatcher = componentHolder4.layoutHandler;
        map2.put(id2, new ControlsPresenter(webPlayerController, timeDispatcher, stateDispatcher, captionDispatcher, progressEventDispatcher, adEventDispatcher, surfaceDispatcher, metadataEventDispatcher));
        // The casting source does not hold the CastPresenter, which is only put in the map as the
        // last step of this method. Each getter looks up CASTING_MENU at the moment it is called.
        // Before that entry exists, it returns a fallback.
        CastMenuListener castingMenuSource = new CastMenuListener(this) {
            @Override
            public MutableLiveData getConnectionStatus() {
                HashMap hashMap;
                hashMap = ControlsBuilder.this.controlsByType;
                CastPresenter castPresenter = (CastPresenter) hashMap.get(MediaId.CASTING_MENU);
                if (castPresenter != null) {
                    return castPresenter.connectionStatus;
                }
                // A new LiveData is built on each call, and nothing here updates it. Anyone who
                // observes this fallback keeps seeing DISCONNECTED even after the cast presenter
                // is registered, unless they call the getter again.
                return new MutableLiveData<>(PlayerState.DISCONNECTED);
            }

            @Override
            public MutableLiveData getDeviceName() {
                HashMap hashMap;
                hashMap = ControlsBuilder.this.controlsByType;
                CastPresenter castPresenter = (CastPresenter) hashMap.get(MediaId.CASTING_MENU);
                if (castPresenter != null) {
                    return castPresenter.deviceName;
                }
                // The fallback device name is a new LiveData holding the empty string, and it is
                // subject to the same one-shot limit as the connection status.
                return new MutableLiveData<>("");
            }
        };
        CastManager castManager2 = castManager;
        WebPlayerController webPlayerController2 = playerApi;
        PlayerListener playerListener = eventBus;
        PlaylistStore playlistStore = stateHolder;
        ComponentHolder componentHolder5 = uiComponents;
        // The casting source is given to the center controls so they can read cast status. The
        // center controls end up in three places: the map, the list handed to MainPresenter, and
        // both bundle lists.
        PlaybackPresenter centerControlsEH = new PlaybackPresenter(castManager2, webPlayerController2, playerListener, playlistStore, componentHolder5.captionHandler, componentHolder5.volumeHandler, componentHolder5.timeHandler, componentHolder5.stateHandler, componentHolder5.loadHandler, componentHolder5.sessionHandler, componentHolder5.surfaceHandler, componentHolder5.layoutHandler, settingsStore, settingsStore, playerApi.playlistState, castingMenuSource);
        controlsByType.put(MediaId.CENTER_CONTROLS, centerControlsEH);
        new ArrayList<>().add(regularAdEh);
        // The captions, quality, audio-track and playback submenus are built and registered first
        // because MainPresenter takes all four in its constructor.
        CaptionsSubmenuPresenter bottomBaseEH = new CaptionsSubmenuPresenter(uiComponents.rateHandler, uiComponents.stateHandler, uiComponents.volumeHandler, settingsStore, captionsStore);
        controlsByType.put(MediaId.SETTINGS_CAPTIONS_SUBMENU, bottomBaseEH);
        QualitySubmenu bottomBaseEH2 = new QualitySubmenu(playerState, uiComponents.qualityHandler, uiComponents.stateHandler, uiComponents.volumeHandler, settingsStore, logger);
        controlsByType.put(MediaId.SETTINGS_QUALITY_SUBMENU, bottomBaseEH2);
        AudioTracksSubmenu bottomBaseEH3 = new AudioTracksSubmenu(uiComponents.bufferHandler, uiComponents.stateHandler, uiComponents.volumeHandler, settingsStore, anchorView);
        controlsByType.put(MediaId.SETTINGS_AUDIOTRACKS_SUBMENU, bottomBaseEH3);
        PlaybackSubmenu bottomBaseEH4 = new PlaybackSubmenu(playerApi, eventBus, uiComponents.timeHandler, uiComponents.stateHandler, uiComponents.loadHandler, uiComponents.volumeHandler, settingsStore);
        controlsByType.put(MediaId.SETTINGS_PLAYBACK_SUBMENU, bottomBaseEH4);
        // This list holds only the center controls and is handed to MainPresenter along with the
        // four submenus.
        ArrayList subTrackIndex = new ArrayList();
        subTrackIndex.add(centerControlsEH);
        MainPresenter webEventHandler = new MainPresenter(uiComponents.volumeHandler, uiComponents.stateHandler, uiComponents.surfaceHandler, bottomBaseEH2, bottomBaseEH, bottomBaseEH3, bottomBaseEH4, mainHandler, eventBus, playerApi.playlistState, subTrackIndex, settingsStore);
        controlsByType.put(MediaId.SETTINGS_MENU, webEventHandler);
        // The toggle reaches the settings menu through the map instead of keeping a reference. If
        // SETTINGS_MENU is replaced later, the toggle acts on the new entry.
        SettingsMenuToggle settingsMenuToggle = new SettingsMenuToggle() {
            @Override
            public boolean isVisible() {
                HashMap hashMap;
                Boolean visible;
                hashMap = ControlsBuilder.this.controlsByType;
                BaseMenu baseMenu = (BaseMenu) hashMap.get(MediaId.SETTINGS_MENU);
                // Returns false when the entry is missing or its visibility LiveData holds no
                // value yet. Otherwise it returns the stored Boolean; for example, a stored TRUE
                // gives true.
                return (baseMenu == null || (visible = baseMenu.visibility.getValue()) == null) ? false : visible.booleanValue();
            }

            @Override
            public void setVisible(boolean isVisible) {
                HashMap hashMap;
                Handler handler;
                hashMap = ControlsBuilder.this.controlsByType;
                final BaseMenu baseMenu = (BaseMenu) hashMap.get(MediaId.SETTINGS_MENU);
                handler = ControlsBuilder.this.mainHandler;
                // LiveData.setValue must run on the main thread, so the update is posted even when
                // the caller is already on that thread. Because the change happens later,
                // isVisible called right after setVisible can still return the old value.
                handler.post(() -> baseMenu.visibility.setValue(isVisible));
            }
        };

        // These two listeners wrap the builder itself, so the control bar can reach the other
        // controls through it.
        final SettingsMenuListener controlsCallback = new SettingsMenuListener(this);
        ProgressEventDispatcher progressEventDispatcher2 = uiComponents.volumeHandler;
        FullscreenEventDispatcher surfaceDispatcher2 = uiComponents.surfaceHandler;
        CueTrackManager cueTrackManager = chaptersState;
        CaptionTrack captionTrack = trackSelector;
        PlayerListener playerListener2 = eventBus;
        // The chapters view model combines the chapter cue state and the caption track selector
        // with the event bus. It is registered under CHAPTERS.
        PlaybackViewModel playbackViewModel = new PlaybackViewModel(progressEventDispatcher2, surfaceDispatcher2, cueTrackManager, captionTrack, playerListener2);
        final ChaptersMenuListener changeListener = new ChaptersMenuListener(this);
        controlsByType.put(MediaId.CHAPTERS, playbackViewModel);
        Handler handler = mainHandler;
        CastManager castManager3 = castManager;
        WebPlayerController webPlayerController3 = playerApi;
        PlayerListener playerListener3 = eventBus;
        RelatedController relatedController = sizeProvider;
        ComponentHolder componentHolder6 = uiComponents;
        // The control bar receives MainPresenter and the toggle together, so it can drive the
        // settings menu directly and can also read or set its visibility through the map.
        PlayerViewModel playerViewModel = new PlayerViewModel(handler, castManager3, webPlayerController3, playerListener3, relatedController, componentHolder6.captionHandler, componentHolder6.timeHandler, componentHolder6.stateHandler, componentHolder6.eventHandler, componentHolder6.surfaceHandler, componentHolder6.loadHandler, componentHolder6.rateHandler, componentHolder6.seekHandler, componentHolder6.volumeHandler, rootView, componentHolder6.sessionHandler, controlsCallback, settingsMenuToggle, webEventHandler, settingsStore, settingsStore, trackSelector, overlayHost, playerApi.playlistState, changeListener, captionsStore);
        // The control bar is the only control appended to the list the caller passed in.
        controlList.add(playerViewModel);
        controlsByType.put(MediaId.CONTROLBAR, playerViewModel);
        // The playlist overlay is given the control bar, the center controls and the next-up
        // presenter in that order.
        ArrayList bundlesList = new ArrayList();
        bundlesList.add(playerViewModel);
        bundlesList.add(centerControlsEH);
        bundlesList.add(regularAdEh);
        controlsByType.put(MediaId.PLAYLIST, new NextUpOverlay(playerState, uiComponents.volumeHandler, uiComponents.stateHandler, uiComponents.adHandler, uiComponents.timeHandler, uiComponents.surfaceHandler, playerApi, stateHolder, playerApi.playlistState, bundlesList, sizeProvider, eventBus));
        // The cast presenter gets the same list without the next-up presenter.
        ArrayList bundlesList2 = new ArrayList();
        bundlesList2.add(playerViewModel);
        bundlesList2.add(centerControlsEH);
        ProgressEventDispatcher progressEventDispatcher3 = uiComponents.volumeHandler;
        PlayerListener playerListener4 = eventBus;
        SessionManager castStore = castSession;
        ComponentHolder componentHolder7 = uiComponents;
        // Registered last. Only from this point does castingMenuSource return the cast presenter's
        // own LiveData instead of a fallback.
        controlsByType.put(MediaId.CASTING_MENU, new CastPresenter(progressEventDispatcher3, playerListener4, playerApi.playlistState, bundlesList2, settingsStore, adsManager, castStore, componentHolder7.timeHandler, trackState));
        controlsByType.put(MediaId.ADS_CONTROL, new AdPresenter(playerState, uiComponents.volumeHandler, uiComponents.sessionHandler, uiComponents.surfaceHandler, uiComponents.volumeHandler, pendingQueue, timeProvider, playerApi, settingsStore));
    }

    /**
     * The loop walks MediaId.values() in enum declaration order, so controls are attached in that
     * order and not in HashMap order. Types listed in ExcludedTypes and ids with no registered
     * control are skipped, and each remaining control gets the same request.
     */
    public final void onAttach(MediaRequest request) {
        for (MediaId type : MediaId.values()) {
            if (!ExcludedTypes.types.contains(type)) {
                BaseMenu baseMenu = controlsByType.get(type);
                if (baseMenu != null) {
                    baseMenu.onAttach(request);
                }
            }
        }
    }

    /**
     * Lets the center controls read cast connection status and device name without holding the
     * cast presenter.
     */
    public interface CastingMenuSource {
        MutableLiveData getConnectionStatus();

        MutableLiveData getDeviceName();
    }

    /** A casting-menu source that also gives the builder it reads. */
    public abstract static class CastMenuListener implements CastingMenuSource {
        public final ControlsBuilder outer;

        public CastMenuListener(ControlsBuilder outer) {
            this.outer = outer;
        }
    }

    /** Gives the control bar the builder, to open the settings menu. */
    public static final class SettingsMenuListener {
        public final ControlsBuilder outer;

        public SettingsMenuListener(ControlsBuilder outer) {
            this.outer = outer;
        }
    }

    /** Gives the control bar the builder, to open the chapters menu. */
    public static final class ChaptersMenuListener implements ChangeListener {
        public final ControlsBuilder outer;

        public ChaptersMenuListener(ControlsBuilder outer) {
            this.outer = outer;
        }
    }

    /**
     * Lets the control bar query and change the settings menu's visibility without holding the
     * menu itself.
     */
    public interface SettingsMenuToggle {
        boolean isVisible();

        void setVisible(boolean z);
    }
}
