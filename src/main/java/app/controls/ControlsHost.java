package app.controls;

import androidx.lifecycle.p_2;

import ui.MediaId;

/**
 * Exposes a lifecycle through getLifecycle and a MediaId through getLayer.
 */
public interface ControlsHost {
  p_2 getLifecycle();

  MediaId getLayer();
}
