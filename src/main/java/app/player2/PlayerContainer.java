/*
 * Hosts the video output inside the player view. attachView builds a fresh aspect-ratio layout
 * holding a texture- or surface-based video view with a black background view above it, and
 * inserts that layout after the last AspectRatioFrameLayout child still present. When the video
 * view reports a surface, the callback waits on surfaceLatch and then hands the surface to the
 * current session. The latch, player, videoView, background and containerView fields are public,
 * and the task classes act on the same container.
 */
package app.player2;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jwplayer.pub.view.JWPlayerView;

import java.util.concurrent.CountDownLatch;

import androidx.media3.ui.AspectRatioFrameLayout;

import app.playback.ExoPlaybackController;
import app.playback.MediaSessionHandle;
import app.playback.PlaybackSession;
import player.bridge.PlaybackStateTracker;
import video.surface.SurfaceProvider;
import video.surface.SurfaceTextureOutput;
import video.surface.SurfaceViewOutput;

public class PlayerContainer implements ExoPlaybackController.PlayerCallbacks {

    public final Context context;
    public final JWPlayerView playerView;
    public final Handler handler;
    public final PlaybackStateTracker config;

    /**
     * Gate for onSurfaceAvailable: while this is null the surface is not passed on, and once it is
     * set the callback blocks until the latch counts down.
     */
    public CountDownLatch surfaceLatch;

    public MediaSessionHandle player;
    public boolean ready;

    public View videoView;
    public View background;
    public AspectRatioFrameLayout containerView;

    public int childIndex = -1;
    /**
     * When true, attachView leaves the new container visible even if the caller asks for it to be
     * hidden.
     */
    public boolean keepHidden = false;

//<editor-fold desc="Callbacks">
    public SurfaceCallback surfaceCallback = new SurfaceCallback(this) {
        @Override
        public void onSurfaceAvailable() {
            try {
                if (surfaceLatch != null) {
                    // Blocks the thread that delivers the surface callback until the latch reaches
                    // zero, so the surface is handed over only after the latch has been released.
                    surfaceLatch.await();

                    // With no session the surface is dropped, and this callback does not retry.
                    if (player != null) {
                        Surface surface = ((SurfaceProvider) videoView).getSurface2();
                        ((PlaybackSession) player).setSurface(surface);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            androidx.media3.exoplayer.video.j_2.a(((SurfaceProvider) videoView).getSurface2());
                        }
                    }
                }
            } catch (final InterruptedException exception) {
                // Interruption is only logged, so the surface is not set on that path.
                exception.printStackTrace();
            }
        }
    };
//</editor-fold>

//<editor-fold desc="Constructor">
    public PlayerContainer(Context context, JWPlayerView playerView, Handler handler, PlaybackStateTracker config) {
        this.context = context;
        this.playerView = playerView;
        this.handler = handler;
        this.config = config;
    }
//</editor-fold>

    public static void attachView(PlayerContainer container, boolean isTextureView, boolean keepHidden) {
        SurfaceProvider output;
        int gravity = Gravity.CENTER;
        // A single MATCH_PARENT, centered params object is shared by the layout, the video view
        // and the background.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        params.gravity = gravity;

        // Removes the previous layout first so that repeated calls replace it instead of stacking
        // layouts.
        container.playerView.removeView(container.containerView);
        container.containerView = new AspectRatioFrameLayout(container.context);
        container.containerView.setLayoutParams(params);
        View _videoView;
        // Uses the texture output when requested and the surface view output otherwise; each
        // object serves as both the view and the surface provider.
        if (isTextureView) {
            SurfaceTextureOutput surfaceTextureOutput = new SurfaceTextureOutput(container.context);
            _videoView = surfaceTextureOutput;
            output = surfaceTextureOutput;
        } else {
            SurfaceViewOutput surfaceViewOutput = new SurfaceViewOutput(container.context);
            _videoView = surfaceViewOutput;
            output = surfaceViewOutput;
        }
        container.videoView = _videoView;
        output.getView().setLayoutParams(params);
        ((SurfaceProvider) container.videoView).setListener(container.surfaceCallback);

        // Opaque black view added after the video view, so FrameLayout draws it on top and it
        // covers the video until its visibility changes, for example through VisibilityTask.
        container.background = new View(container.context);
        container.background.setBackgroundColor(Color.BLACK);
        container.background.setLayoutParams(params);

        container.containerView.addView(((SurfaceProvider) container.videoView).getView());
        container.containerView.addView(container.background);

        // Finds the last remaining AspectRatioFrameLayout; e.g. children [X, layout, Y] give 1, so
        // insertion goes at 2. None found gives 0.
        int childIndex = -1;
        for (int i = 0; i < container.playerView.getChildCount(); i++) {
            if (container.playerView.getChildAt(i) instanceof AspectRatioFrameLayout) {
                childIndex = i;
            }
        }

        // Hides the container only when the caller asks for it and the container has not opted out
        // through keepHidden.
        if (keepHidden && !container.keepHidden) {
            container.containerView.setVisibility(View.GONE);
        }

        container.playerView.addView(container.containerView, childIndex + 1);
    }
}
