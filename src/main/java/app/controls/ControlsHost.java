package app.controls;

import androidx.lifecycle.MutableLiveData;

import ui.MediaId;

/**
 * Exposes whether the submenu has a choice through getAvailableState and its MediaId through
 * getLayer.
 */
public interface ControlsHost {
  MutableLiveData getAvailableState();

  MediaId getLayer();
}
