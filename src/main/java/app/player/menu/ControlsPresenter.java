/*
 * Drives an overlay's shown or hidden state through setVisible from BaseMenu, and publishes the
 * current item's title, description and image URL as LiveData. onAttach resets the texts and reads
 * castActive and the title and description display flags from the MediaRequest. It then registers
 * this presenter nine times across six dispatchers; onDetach removes those same nine registrations
 * and onDestroy drops the references. Most visibility updates use one rule: shown when the active
 * provider reports audio without video or isUserPaused is set, with isUserPaused kept current by
 * onCast. Ready and setup-error callbacks hide it, and onBuffer shows it unless casting is active.
 */
package app.player.menu;

import androidx.lifecycle.MutableLiveData;

import ads.AdFlag;
import ads.AdIndexedItem;
import ads.AdNamedCode;
import ads.AdStatus;

import config.MediaRequest;
import app.event.dispatch.AdEventDispatcher;
import app.event.dispatch.FullscreenEventDispatcher;
import app.event.dispatch.MetadataEventDispatcher;
import app.event.dispatch.PlayerEventDispatcher;
import app.event.dispatch.PlaylistEventDispatcher;
import app.event.dispatch.ProgressEventDispatcher;
import app.event.dispatch.SetupEventDispatcher;
import app.events2.AdBreakListener;
import app.events2.BeforePlayEvent;
import app.events2.BufferEvent;
import app.events2.BufferListener;
import app.events2.CaptionsListener;
import app.events2.CastEvent;
import app.events2.FullscreenListener2;
import app.events2.ReadyEvent;
import app.events2.SetupErrorEvent;
import app.playback.hls.PlayerController;
import app.playlist.PlaylistItem;
import app.provider.ProviderManager;
import events.AdEventType;
import events.CastEventType;
import events.FullscreenEventType;
import events.PlaybackEventType;
import events.PlaylistEventType;
import events.SetupEventType;
import player.bridge.WebPlayerController;

public final class ControlsPresenter extends BaseMenu implements BeforePlayEvent, CastEvent, BufferEvent, FullscreenListener2, AdBreakListener, BufferListener, CaptionsListener, ReadyEvent, SetupErrorEvent {
    public MetadataEventDispatcher castBus;
    public MutableLiveData<String> descriptionText;
    public MutableLiveData<Boolean> descriptionVisible;
    public FullscreenEventDispatcher fullscreenBus;
    public SetupEventDispatcher readyBus;
    public WebPlayerController playerModel;
    public PlaylistEventDispatcher playlistBus;
    /**
     * Last flag delivered through onCast; it is combined with the audio-only check whenever
     * visibility is recomputed.
     */
    public boolean isUserPaused = false;
    public MutableLiveData<String> titleText = new MutableLiveData<>();
    public MutableLiveData<Boolean> titleVisible = new MutableLiveData<>();
    public MutableLiveData<String> imageUrl = new MutableLiveData<>();
    public PlayerEventDispatcher playbackBus;
    /**
     * Taken from the MediaRequest on attach, with null treated as false; while true, onBuffer
     * hides the presenter instead of showing it.
     */
    public boolean isCastActive;
    public AdEventDispatcher adBus;

    /**
     * Only stores the collaborators; no listener is registered here, since registration happens in
     * onAttach.
     */
    public ControlsPresenter(WebPlayerController webPlayerController, PlayerEventDispatcher eventDispatcherK, PlaylistEventDispatcher eventDispatcherL, SetupEventDispatcher eventDispatcherG, ProgressEventDispatcher progressEventDispatcher, AdEventDispatcher adEventDispatcher, FullscreenEventDispatcher eventDispatcherO, MetadataEventDispatcher metadataEventDispatcher) {
        super(progressEventDispatcher);
        this.descriptionText = new MutableLiveData<>();
        this.descriptionVisible = new MutableLiveData<>();
        this.playbackBus = eventDispatcherK;
        this.playlistBus = eventDispatcherL;
        this.adBus = adEventDispatcher;
        this.readyBus = eventDispatcherG;
        this.fullscreenBus = eventDispatcherO;
        this.castBus = metadataEventDispatcher;
        this.playerModel = webPlayerController;
    }

    @Override
    public final void onBeforePlay() {
        // Requires playbackController to be a ProviderManager whose activeProvider is a
        // PlayerController; otherwise these casts throw.
        boolean hasAudioWithoutVideo = ((PlayerController) ((ProviderManager) this.playerModel.playbackController).activeProvider).hasAudioWithoutVideo();
        // Starts visible and is cleared only when the content has video and the user has not
        // paused. For example, audio-only content gives visible, and video with isUserPaused false
        // gives hidden.
        boolean visible = true;
        if (!hasAudioWithoutVideo && !this.isUserPaused) {
            visible = false;
        }
        setVisible(Boolean.valueOf(visible));
    }

    @Override
    public final void onCast(AdFlag adFlag) {
        // Special case: when a set paused flag is being cleared while playlistState.state is 4,
        // the presenter is kept shown instead of recomputed, and the new flag is still recorded.
        if (this.isUserPaused && !adFlag.flag && this.playerModel.playlistState.state == 4) {
            setVisible(Boolean.TRUE);
            this.isUserPaused = adFlag.flag;
            return;
        }
        // The flag is stored first so the recomputation below already uses the new value.
        this.isUserPaused = adFlag.flag;
        setVisible(Boolean.valueOf(((PlayerController) ((ProviderManager) this.playerModel.playbackController).activeProvider).hasAudioWithoutVideo() || this.isUserPaused));
    }

    @Override
    public final void onAttach(MediaRequest mediaRequest) {
        super.onAttach(mediaRequest);
        Boolean bool = mediaRequest.castActive;
        // A missing castActive value counts as not casting.
        this.isCastActive = bool == null ? false : bool.booleanValue();
        // The texts are cleared so nothing from a previous attachment shows before onCaptions
        // supplies the next item.
        this.titleText.setValue("");
        this.descriptionText.setValue("");
        this.imageUrl.setValue("");
        this.titleVisible.setValue(mediaRequest.displayTitle);
        this.descriptionVisible.setValue(mediaRequest.displayDescription);
        // Each registration here has a matching removal in onDetach; adding one without the other
        // leaves the presenter receiving events after detach.
        this.playlistBus.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.playlistBus.addListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
        this.playbackBus.addListener(PlaybackEventType.PLAY, this);
        this.playbackBus.addListener(PlaybackEventType.BUFFER, this);
        this.readyBus.addListener(SetupEventType.READY, this);
        this.readyBus.addListener(SetupEventType.SETUP_ERROR, this);
        this.adBus.addListener(AdEventType.BEFORE_PLAY, this);
        this.fullscreenBus.addListener(FullscreenEventType.FULLSCREEN, this);
        this.castBus.addListener(CastEventType.CAST, this);
    }

    @Override
    public final void onCaptions(AdIndexedItem adIndexedItem) {
        // A null title, description or image falls back to an empty string, so observers never
        // receive null from this method.
        PlaylistItem playlistItem = adIndexedItem.item;
        String title = playlistItem.title;
        String image = "";
        if (title == null) {
            title = "";
        }
        String description = playlistItem.description;
        if (description == null) {
            description = "";
        }
        String itemImage = playlistItem.image;
        if (itemImage != null) {
            image = itemImage;
        }
        this.titleText.setValue(title);
        this.descriptionText.setValue(description);
        // Protocol-relative image URLs get an explicit https scheme
        this.imageUrl.setValue(image.startsWith("//") ? "https:".concat(image) : image);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.playbackBus.removeListener(PlaybackEventType.PLAY, this);
        this.playlistBus.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.playlistBus.removeListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
        this.readyBus.removeListener(SetupEventType.READY, this);
        this.readyBus.removeListener(SetupEventType.SETUP_ERROR, this);
        this.adBus.removeListener(AdEventType.BEFORE_PLAY, this);
        this.playbackBus.removeListener(PlaybackEventType.BUFFER, this);
        this.fullscreenBus.removeListener(FullscreenEventType.FULLSCREEN, this);
        this.castBus.removeListener(CastEventType.CAST, this);
    }

    @Override
    public final void onDestroy() {
        // Once these fields are null, a later onAttach, onDetach or visibility recomputation would
        // throw NullPointerException, so destroy has to be the final call.
        super.onDestroy();
        this.playbackBus = null;
        this.playlistBus = null;
        this.adBus = null;
        this.readyBus = null;
        this.fullscreenBus = null;
        this.castBus = null;
        this.playerModel = null;
    }

    @Override
    public final void onAdBreak() {
        // Same rule as the fallback branch of onCast: shown for audio-only content or when the
        // user has paused.
        setVisible(Boolean.valueOf(((PlayerController) ((ProviderManager) this.playerModel.playbackController).activeProvider).hasAudioWithoutVideo() || this.isUserPaused));
    }

    @Override
    public final void onBuffer() {
        // Shown while buffering unless casting was flagged on attach.
        setVisible(Boolean.valueOf(!this.isCastActive));
    }

    @Override
    public final void onBufferEvent() {
        // Recomputes with the same audio-only-or-paused rule.
        setVisible(Boolean.valueOf(((PlayerController) ((ProviderManager) this.playerModel.playbackController).activeProvider).hasAudioWithoutVideo() || this.isUserPaused));
    }

    @Override
    public final void onFullscreen2(AdStatus adStatus) {
        // Both flags follow only adStatus.active here, overriding the displayTitle and
        // displayDescription values set on attach.
        this.titleVisible.setValue(Boolean.valueOf(!adStatus.active));
        this.descriptionVisible.setValue(Boolean.valueOf(!adStatus.active));
    }

    @Override
    public final void onSetupError(AdNamedCode adNamedCode) {
        // A setup failure hides the presenter, just as onReady does.
        setVisible(Boolean.FALSE);
    }

    @Override
    public final void onReady() {
        setVisible(Boolean.FALSE);
    }
}
