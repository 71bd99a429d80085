/*
 * Assembles a PlayerController and its collaborators from the pieces held in a Slot. Handlers are
 * pulled from the slot's handler, value and items fields, each cast through Object to
 * ComponentHolder or ComponentList, so a wrong type only shows up at run time as a
 * ClassCastException. One MetadataCueEmitter is built and shared by the HLS playlist handler and
 * the controller, and the new ExoPlaybackController is handed to the controller. The playlist
 * handler and the controller are both appended to the caller's lifecycle list, in that order, and
 * the controller is returned.
 */
package app.playerhost;

import android.content.Context;
import android.os.Handler;

import app.event.dispatch.SeekEventDispatcher;
import app.event.dispatch.SeekRangeEventDispatcher;
import app.metrics.Slot;
import app.metrics.TimingListener;
import app.player2.DetachablePlayerContainer;
import app.playback.ExoPlaybackController;
import app.playback.hls.PlayerController;
import app.playback.hls.PlayerLifecycleObserver;

import ad.json.PlaylistItemMapper;
import ad.parser.ComponentHolder;
import ad.parser.ComponentList;

import adview.AdViewHolder;

import cast.CaptionsBridge;

import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.view.JWPlayerView;
import com.longtailvideo.jwplayer.player.ExoPlayerSettingImpl;

import core.ContextHolder;

import hls.HlsPlaylistHandler;
import hls.MetadataCueEmitter;
import hls.PlayerRegistry;

import java.util.ArrayList;

import media.MediaItemHolder;

import util.NetworkUtils;

import playlist.PlaylistLoader;

import player.bridge.PlaybackStateTracker;
import player.bridge.TimePositionReporter;

import settings.PlayerSettings;

import urls.UrlResolver;

public final class PlayerFactory {
    public static final PlayerController createPlayerController(LifecycleEventDispatcher lifecycle, Handler handler, Context context, JWPlayerView playerView,
                                                                ExoPlayerSettingImpl configRef, Slot playerContainer, PlaybackStateTracker config, PlayerRegistry playbackListener, TimingListener playbackConfig, AdViewHolder playerRegistry, boolean playlistGan, ArrayList playerLifecycle, MediaItemHolder event,
                                                                PlayerLifecycleObserver eventHandler, SeekRangeEventDispatcher registry, CaptionsBridge metadataListener, ContextHolder android) {
        PlaylistItemMapper netHolder = NetworkUtils.playlistItemMapper();
        // This new holder wraps the raw context and becomes the controller's first argument. It is
        // separate from the android holder given to ExoPlaybackController.
        ContextHolder volume = new ContextHolder(context);
        // Holds the load handlers of both holders, with the handler holder's first.
        SeekEventDispatcher[] disp = new SeekEventDispatcher[2];
        disp[0] = ((ComponentHolder) (Object) playerContainer.handler).loadHandler;
        disp[1] = ((ComponentHolder) (Object) playerContainer.value).loadHandler;
        // The session, time and caption handlers all come from the handler holder only.
        TimePositionReporter timPosReporter = new TimePositionReporter(handler, disp, ((ComponentHolder) (Object) playerContainer.handler).sessionHandler, ((ComponentHolder) (Object) playerContainer.handler).timeHandler, ((ComponentHolder) (Object) playerContainer.handler).captionHandler);
        DetachablePlayerContainer docker = new DetachablePlayerContainer(context, playerView, handler, config);
        // The error handlers come from both holders and the rest from the handler holder only.
        // This single emitter is later passed to both the playlist handler and the controller.
        MetadataCueEmitter metadataSource = new MetadataCueEmitter(((ComponentHolder) (Object) playerContainer.handler).errorHandler, ((ComponentHolder) (Object) playerContainer.value).errorHandler, ((ComponentHolder) (Object) playerContainer.handler).seekHandler, ((ComponentHolder) (Object) playerContainer.handler).captionHandler, ((ComponentHolder) (Object) playerContainer.handler).timeHandler);
        HlsPlaylistHandler component = new HlsPlaylistHandler(((ComponentHolder) (Object) playerContainer.handler).stateHandler, ((ComponentHolder) (Object) playerContainer.handler).loadHandler, metadataSource, playerRegistry, new PlaylistLoader());
        // Added before the controller, so the lifecycle list holds the playlist handler first.
        playerLifecycle.add(component);
        ExoPlaybackController exocontroller = new ExoPlaybackController(context, lifecycle, playerView, handler, config, configRef, ((ComponentHolder) (Object) playerContainer.handler).sessionHandler, ((ComponentHolder) (Object) playerContainer.handler).volumeHandler, ((ComponentHolder) (Object) playerContainer.handler).surfaceHandler, docker, playbackConfig.reporter, android);
        PlayerSettings settings = new PlayerSettings();
        UrlResolver logger = new UrlResolver();
        // The flag is inverted here, so playlistGan true reaches the controller as false. The two
        // rate handlers come from the handler holder and the value holder, in that order.
        PlayerController controller = new PlayerController(volume, lifecycle, handler, exocontroller, config, ((ComponentList) (Object) playerContainer.items).timer, playbackConfig, component, ((ComponentList) (Object) playerContainer.items).secondary, ((ComponentList) (Object) playerContainer.items).primary, netHolder, playbackListener, !playlistGan, metadataListener, settings, ((ComponentHolder) (Object) playerContainer.handler).rateHandler, ((ComponentHolder) (Object) playerContainer.value).rateHandler, timPosReporter, event, logger, eventHandler, registry, metadataSource);
        playerLifecycle.add(controller);
        return controller;
    }
}
