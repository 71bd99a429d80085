// Stand-in for the video-player SDK's player object (missing from the tree), what
// JWPlayerView.getPlayer() builds. It stands in for the renderer: it keeps the configuration it was
// set up with (playlist, autostart) and the host lifecycle state it was last told about. It holds
// the parts the player view built it with; only play, pause and stop reach the web player, through
// its controller.
package core;

import android.os.Handler;

import com.jwplayer.lifecycle.LifecycleEventDispatcher;

import java.util.Collections;
import java.util.List;

import adbreak.AdBreakController;
import adview.AdViewHolder;
import app.controls.ControlsBinding;
import app.controls.ControlsBuilder;
import app.event.dispatch.AdEventDispatcher;
import app.event.dispatch.AdTrackingDispatcher;
import app.event.dispatch.FullscreenEventDispatcher;
import app.event.dispatch.MetaEventDispatcher;
import app.event.dispatch.MetadataEventDispatcher;
import app.event.dispatch.OpenCloseEventDispatcher;
import app.event.dispatch.PlaybackEventDispatcher;
import app.event.dispatch.PlayerEventDispatcher;
import app.event.dispatch.PlaylistEventDispatcher;
import app.event.dispatch.ProgressEventDispatcher;
import app.event.dispatch.QualityEventDispatcher;
import app.event.dispatch.SeekEventDispatcher;
import app.event.dispatch.SessionEventDispatcher;
import app.event.dispatch.SetupEventDispatcher;
import app.event.dispatch.TimelineEventDispatcher;
import app.event.dispatch.ViewableEventDispatcher;
import app.event.dispatch.VolumeEventDispatcher;
import app.events.PlaybackEventHandler;
import app.metrics.TimingListener;
import app.playback.ViewabilityTracker;
import app.player.PlayerController;
import app.player.WebPlayerContext;
import app.playlist.PlaylistItem;
import config.MediaRequest;
import hls.PlayerRegistry;
import pip.PipController;
import playback.cues.CuePointScheduler;
import player.bridge.PlaybackStateTracker;
import player.bridge.WebPlayerController;
import state.PlayerPoolHolder;
import storage.PlaylistStore;

public class MediaPlayer implements AdContext {
    public enum State { CREATED, RESUMED, PAUSED, DESTROYED }

    public MediaRequest config;
    public State state = State.CREATED;

    public final LifecycleEventDispatcher lifecycle;
    public final Handler handler;
    public final WebPlayerController playerManager;
    public final WebPlayerContext webPlayerContext;
    public final PlaybackStateTracker playbackState;
    public final CuePointScheduler cuePoints;
    public final AdViewHolder trackListeners;
    public final PlayerRegistry playerRegistry;
    public final TimingListener timingListener;
    public final ViewabilityTracker viewabilityTracker;
    public final PlaybackEventHandler playbackHandler;
    public final ViewableEventDispatcher primaryViewableEvents;
    public final PlayerEventDispatcher playbackEvents;
    public final AdEventDispatcher adEvents;
    public final PlaybackEventDispatcher audioTrackEvents;
    public final TimelineEventDispatcher bufferEvents;
    public final AdTrackingDispatcher captionsEvents;
    public final ProgressEventDispatcher controlsEvents;
    public final MetaEventDispatcher metadataEvents;
    public final PlaylistEventDispatcher playlistEvents;
    public final QualityEventDispatcher qualityEvents;
    public final SessionEventDispatcher relatedEvents;
    public final OpenCloseEventDispatcher pipEvents;
    public final SeekEventDispatcher seekEvents;
    public final ViewableEventDispatcher viewableEvents;
    public final VolumeEventDispatcher volumeEvents;
    public final SetupEventDispatcher setupEvents;
    public final FullscreenEventDispatcher fullscreenEvents;
    public final MetadataEventDispatcher castEvents;
    public final ControlsBuilder viewModels;
    public final ControlsBinding controlsBinding;
    public final PipController pipController;
    public final PlayerPoolHolder playerPool;
    public final PlaylistStore playlistStore;
    public final PlayerController controller;
    /** Whether an ad break is in progress: the ad state the controls were built with. */
    public final AdBreakController adBreakController;

    /** The player view builds it with its parts; each event category's dispatcher is its second one. */
    public MediaPlayer(LifecycleEventDispatcher lifecycle, Handler handler, WebPlayerController playerManager,
                       WebPlayerContext webPlayerContext, PlaybackStateTracker playbackState,
                       CuePointScheduler cuePoints, AdViewHolder trackListeners, PlayerRegistry playerRegistry,
                       TimingListener timingListener, ViewabilityTracker viewabilityTracker,
                       PlaybackEventHandler playbackHandler, ViewableEventDispatcher primaryViewableEvents,
                       PlayerEventDispatcher playbackEvents, AdEventDispatcher adEvents,
                       PlaybackEventDispatcher audioTrackEvents, TimelineEventDispatcher bufferEvents,
                       AdTrackingDispatcher captionsEvents, ProgressEventDispatcher controlsEvents,
                       MetaEventDispatcher metadataEvents, PlaylistEventDispatcher playlistEvents,
                       QualityEventDispatcher qualityEvents, SessionEventDispatcher relatedEvents,
                       OpenCloseEventDispatcher pipEvents, SeekEventDispatcher seekEvents,
                       ViewableEventDispatcher viewableEvents, VolumeEventDispatcher volumeEvents,
                       SetupEventDispatcher setupEvents, FullscreenEventDispatcher fullscreenEvents,
                       MetadataEventDispatcher castEvents, ControlsBuilder viewModels, ControlsBinding controlsBinding,
                       PipController pipController, PlayerPoolHolder playerPool, PlaylistStore playlistStore,
                       PlayerController controller) {
        this.lifecycle = lifecycle;
        this.handler = handler;
        this.playerManager = playerManager;
        this.webPlayerContext = webPlayerContext;
        this.playbackState = playbackState;
        this.cuePoints = cuePoints;
        this.trackListeners = trackListeners;
        this.playerRegistry = playerRegistry;
        this.timingListener = timingListener;
        this.viewabilityTracker = viewabilityTracker;
        this.playbackHandler = playbackHandler;
        this.primaryViewableEvents = primaryViewableEvents;
        this.playbackEvents = playbackEvents;
        this.adEvents = adEvents;
        this.audioTrackEvents = audioTrackEvents;
        this.bufferEvents = bufferEvents;
        this.captionsEvents = captionsEvents;
        this.controlsEvents = controlsEvents;
        this.metadataEvents = metadataEvents;
        this.playlistEvents = playlistEvents;
        this.qualityEvents = qualityEvents;
        this.relatedEvents = relatedEvents;
        this.pipEvents = pipEvents;
        this.seekEvents = seekEvents;
        this.viewableEvents = viewableEvents;
        this.volumeEvents = volumeEvents;
        this.setupEvents = setupEvents;
        this.fullscreenEvents = fullscreenEvents;
        this.castEvents = castEvents;
        this.viewModels = viewModels;
        this.controlsBinding = controlsBinding;
        this.pipController = pipController;
        this.playerPool = playerPool;
        this.playlistStore = playlistStore;
        this.controller = controller;
        this.adBreakController = () -> viewModels.timeProvider.playing;
    }

    public void setup(MediaRequest config) {
        this.config = config;
    }

    public List<PlaylistItem> getPlaylist() {
        return config == null || config.playlist == null ? Collections.emptyList() : config.playlist;
    }

    public boolean getAutostart() {
        return config != null && Boolean.TRUE.equals(config.autostart);
    }

    /** The host came to the foreground (its onStart or onResume). */
    public void onResume() {
        state = State.RESUMED;
    }

    /** The host left the foreground (its onPause or onStop). */
    public void onPause() {
        state = State.PAUSED;
    }

    public void onDestroy() {
        state = State.DESTROYED;
    }

    /** Transport commands (the media session's) go through the player's controller. */
    public void play() {
        controller.play();
    }

    public void pause() {
        controller.pause();
    }

    public void stop() {
        controller.launcher.e("playerInstance.stop();", true, true);
    }

    /**
     * The player's listener types are int codes (1 to n); the map gives, for code - 1, the case of
     * the listener registration switches that adds or removes a listener of that type. Only the
     * codes the tree registers by are known: 8 playlistComplete, 30 adComplete, 31 adError, 38
     * adPlay, 41 adSkipped, 49 playlistItem, 50 play, 51 pause, 52 buffer, 55 error.
     */
    public static final class ListenerTypeMap {
        public static final int[] map = new int[66];

        static {
            map[7] = 12;
            map[29] = 52;
            map[30] = 53;
            map[37] = 58;
            map[40] = 61;
            map[48] = 27;
            map[49] = 28;
            map[50] = 29;
            map[51] = 30;
            map[54] = 33;
        }
    }
}
