package app.controls;

import androidx.lifecycle.LifecycleOwner;

import app.player.menu.BaseMenu;

import com.jwplayer.ui.views.ControlsContainerView;

import ui.MediaId;
import callbacks.EpisodeCallbacks;
import callbacks.EpisodeCallbacksImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Maps each MediaId constant to its view inside one ControlsContainerView; controllers keeps the
 * caller's map rather than a copy.
 */
public final class ControlsViewMap {
  public HashSet trackedViews;

  public final HashMap viewsByLayer;
  public final Map<MediaId, BaseMenu> controllers;
  public final EpisodeCallbacks factory;
  public final LifecycleOwner lifecycle;

  public ControlsViewMap(
      ControlsContainerView controlsContainerView,
      HashMap controllers,
    EpisodeCallbacksImpl factory,
      LifecycleOwner lifecycle) {
    HashMap viewHashMap = new HashMap();
    MediaId[] cellArray = MediaId.values();
    int length = cellArray.length;
    int i = 0;

    // Visits every MediaId once, so each constant gets at most one entry.
    while (i < length) {
      MediaId layerType = cellArray[i];
      // Keyed by ordinal, so this depends on MediaId's declaration order; reordering or inserting
      // constants maps them to the wrong views.
      switch (layerType.ordinal()) {
        case 0:
          viewHashMap.put(layerType, controlsContainerView.getOverlayView());
          break;
         case 1:
          viewHashMap.put(layerType, controlsContainerView.getControlbarView());
          break;
         case 2:
          viewHashMap.put(layerType, controlsContainerView.getCenterControlsView());
          break;
         case 3:
          viewHashMap.put(layerType, controlsContainerView.getNextUpView());
          break;
         case 4:
          viewHashMap.put(layerType, controlsContainerView.getErrorView());
          break;
         case 5:
          viewHashMap.put(layerType, controlsContainerView.getPlaylistView());
          break;
         case 6:
          viewHashMap.put(layerType, controlsContainerView.getMenuView());
          break;
         case 7:
          viewHashMap.put(layerType, controlsContainerView.getMenuView().getQualitySubmenuView());
          break;
         case 8:
          viewHashMap.put(layerType, controlsContainerView.getMenuView().getCaptionsSubmenuView());
          break;
         case 9:
          viewHashMap.put(layerType, controlsContainerView.getMenuView().getPlaybackRatesSubmenuView());
          break;
         case 10:
          viewHashMap.put(layerType, controlsContainerView.getMenuView().getAudiotracksSubmenuView());
          break;
         case 11:
          // Ordinal 11 maps to the container itself, not to one of its children.
          viewHashMap.put(layerType, controlsContainerView);
          break;
         case 12:
          viewHashMap.put(layerType, controlsContainerView.getCastingMenuView());
          break;
         case 13:
          viewHashMap.put(layerType, controlsContainerView.getSideSeekView());
          break;
         case 14:
          viewHashMap.put(layerType, controlsContainerView.getChaptersView());
          break;
         case 15:
          viewHashMap.put(layerType, controlsContainerView.getVastView());
          break;
         case 16:
          viewHashMap.put(layerType, controlsContainerView.getLogoView());
          break;
        // Ordinals past 16 get no entry, so lookups for them return null.
        default:
      }

      ++i;
    }

    // The map is filled completely before it is assigned to the final field.
    viewsByLayer = viewHashMap;
    this.controllers = controllers;
    this.factory = factory;
    this.lifecycle = lifecycle;
  }
}
