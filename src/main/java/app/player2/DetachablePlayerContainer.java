/*
 * PlayerContainer variant that can tear down its video output: detachPlayer clears the hide
 * override, then releases and removes the current surface view, and finally posts further work to
 * the shared handler.
 */
package app.player2;

import android.content.Context;
import android.os.Handler;

import com.jwplayer.pub.view.JWPlayerView;

import player.bridge.PlaybackStateTracker;
import video.surface.SurfaceProvider;

public final class DetachablePlayerContainer extends PlayerContainer {

    public DetachablePlayerContainer(Context context, JWPlayerView playerView, Handler handler, PlaybackStateTracker config) {
        super(context, playerView, handler, config);
    }

    public final void detachPlayer() {
        // Clearing this lets a later attachView call with keepHidden true hide the new container
        // again.
        keepHidden = false;

        // The null check makes a repeated detach skip the teardown. The listener is cleared first,
        // then the surface is released, then its view is removed from the layout.
        if (videoView != null) {
            ((SurfaceProvider) videoView).setListener(null);
            ((SurfaceProvider) videoView).release();
            containerView.removeView(((SurfaceProvider) videoView).getView());
            videoView = null;
        }

        handler.post(new androidx.media3.exoplayer.offline.c_2(this, 5));
    }
}
