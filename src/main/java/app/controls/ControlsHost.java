package app.controls;

import androidx.lifecycle.MutableLiveData;

import ui.MediaId;

/**
 * Exposes a lifecycle through getLifecycle and a MediaId through getLayer.
 */
public interface ControlsHost {
  MutableLiveData getLifecycle();

  MediaId getLayer();
}
