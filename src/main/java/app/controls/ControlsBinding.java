/*
 * Bundles the settings builder and a handler with a ControlsViewMap, which is built from the
 * container view, the builder's controlsByType map, a new EpisodeCallbacksImpl and the lifecycle
 * owner.
 */
package app.controls;

import android.os.Handler;

import androidx.lifecycle.LifecycleOwner;

import com.jwplayer.ui.views.ControlsContainerView;

import callbacks.EpisodeCallbacksImpl;

public final class ControlsBinding {
  public ControlsBuilder settings;

  public Handler handler;

  public ControlsViewMap viewHolder;

  public ControlsBinding(ControlsContainerView controlsView, Handler handler, ControlsBuilder settingsViewModel, LifecycleOwner lifecycle) {
    this.settings = settingsViewModel;
    this.handler = handler;
    viewHolder =
        new ControlsViewMap(
            controlsView,
            settingsViewModel.controlsByType,
            new EpisodeCallbacksImpl(),
            lifecycle);
  }
}
