/*
 * Shows video in a TextureView and hands its SurfaceTexture to playback as a Surface. The Surface
 * is created lazily by getSurface2 or when the texture becomes available, and the listener is told
 * only in the latter case. When the texture is destroyed, the player reached through the
 * listener's owner loses its surface before this Surface is released and cleared.
 */
package video.surface;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import app.playback.MediaSessionHandle;
import app.playback.PlaybackSession;

import app.player2.SurfaceCallback;

public final class SurfaceTextureOutput extends TextureView
    implements TextureView.SurfaceTextureListener, SurfaceProvider {
  public Surface surface;
  public SurfaceCallback listener;

  public SurfaceTextureOutput(Context context) {
    super(context, null, 0, 0);
    setSurfaceTextureListener(this);
  }

  @Override
  public synchronized Surface getSurface2() {
    SurfaceTexture surfaceTexture;
    if (surface == null && (surfaceTexture = getSurfaceTexture()) != null) {
      surface = new Surface(surfaceTexture);
    }
    return surface;
  }

  @Override
  public void release() {
    if (surface != null) {
      surface.release();
    }
  }

  @Override
  public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
    // The Surface is built before notifying, so a listener that calls getSurface2 receives this
    // one.
    surface = new Surface(surfaceTexture);
    if (null == listener) return;
    listener.onSurfaceAvailable();
  }

  @Override
  public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {}

  @Override
  public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
    if (null != listener) {
      MediaSessionHandle sessionHandle =
          listener.owner.player;
      if (sessionHandle != null) {
        ((PlaybackSession) sessionHandle).setSurface(null);
      }
    }
    if (surface != null) {
      surface.release();
    }
    surface = null;
    return true;
  }

  @Override
  public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {}

  @Override
  public void setListener(SurfaceCallback callback) {
    listener = callback;
  }

  @Override
  public View getView() {
    return this;
  }
}
