// Stand-in for the video-player SDK's picture-in-picture controller (missing from the tree): the
// host activity whose picture-in-picture mode the player controller checks before pausing, and
// whether the device supports that mode.
package pip;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.view.JWPlayerView;

import app.cast.bridge.CastStateSender;
import app.controls.ControlsBuilder;
import app.event.dispatch.AdEventDispatcher;
import app.event.dispatch.PlayerEventDispatcher;
import app.events.PlaybackEventHandler;
import app.player.PlayerController;
import player.bridge.PlaybackStateTracker;

public final class PipController {
    public final PlayerController playerController;
    public final ControlsBuilder viewModels;
    public final PlaybackStateTracker playbackState;
    public final PlaybackEventHandler playbackHandler;
    public final PlayerEventDispatcher playbackEvents;
    public final AdEventDispatcher adEvents;
    public final CastStateSender castStateSender;
    public final JWPlayerView playerView;
    public final LifecycleEventDispatcher lifecycle;
    /** The activity the player view is shown in, or null. */
    public final Activity activity;

    public PipController(PlayerController playerController, ControlsBuilder viewModels,
                         PlaybackStateTracker playbackState, PlaybackEventHandler playbackHandler,
                         PlayerEventDispatcher playbackEvents, AdEventDispatcher adEvents,
                         CastStateSender castStateSender, JWPlayerView playerView, LifecycleEventDispatcher lifecycle) {
        this.playerController = playerController;
        this.viewModels = viewModels;
        this.playbackState = playbackState;
        this.playbackHandler = playbackHandler;
        this.playbackEvents = playbackEvents;
        this.adEvents = adEvents;
        this.castStateSender = castStateSender;
        this.playerView = playerView;
        this.lifecycle = lifecycle;
        Context context = playerView.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        this.activity = context instanceof Activity ? (Activity) context : null;
    }

    public boolean isPipSupported() {
        return activity != null
                && activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
    }
}
