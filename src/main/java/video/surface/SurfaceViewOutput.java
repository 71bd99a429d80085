/*
 * Shows video in a SurfaceView whose holder owns the Surface, so getSurface2 reads it from the
 * holder each time and release does nothing. Holder callbacks notify the listener on creation and
 * clear the owner's player surface on destruction.
 */
package video.surface;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import app.playback.MediaSessionHandle;
import app.playback.PlaybackSession;

import app.player2.SurfaceCallback;

public final class SurfaceViewOutput extends SurfaceView
    implements SurfaceHolder.Callback2, SurfaceProvider {
  public SurfaceCallback listener;

  public SurfaceViewOutput(Context context) {
    super(context);
    // The listener may still be null when callbacks arrive, so each callback checks it first.
    getHolder().addCallback(this);
  }

  @Override
  public void setListener(SurfaceCallback callback) {
        listener = callback;
  }

  @Override
  public void surfaceCreated(SurfaceHolder surfaceHolder) {
    if (null == listener) return;
    listener.onSurfaceAvailable();
  }

  @Override
  public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {}

  @Override
  public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    if (null == listener) return;
    MediaSessionHandle sessionHandle =
        listener.owner.player;
    if (sessionHandle != null) {
      ((PlaybackSession) sessionHandle).setSurface(null);
    }
  }

  @Override
  public void surfaceRedrawNeeded(SurfaceHolder surfaceHolder) {}

  @Override
  public void release() {}

  @Override
  public Surface getSurface2() {
    // The holder's Surface is only usable between surfaceCreated and surfaceDestroyed.
    return getHolder().getSurface();
  }

  @Override
  public View getView() {
    return this;
  }
}
