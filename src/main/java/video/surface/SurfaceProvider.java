/*
 * Contract for a video output view: its Surface, its View, a callback listener and release.
 */
package video.surface;

import android.view.Surface;
import android.view.View;

import app.player2.SurfaceCallback;

public interface SurfaceProvider {
  Surface getSurface2();

  View getView();

  void setListener(SurfaceCallback callback);

  void release();
}
