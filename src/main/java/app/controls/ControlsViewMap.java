/*
 * Builds a lookup from each MediaId layer to the view inside a ControlsContainerView that renders
 * it, and holds it alongside the controller map, callbacks and lifecycle owner passed in. The
 * constructor walks every MediaId constant once and fills a local map through the switch. It
 * publishes that map as viewsByLayer only after the loop, then stores the remaining arguments
 * unchanged.
 */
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

public final class ControlsViewMap {
  public HashSet trackedViews;

  public final HashMap viewsByLayer;
  /**
   * Refers to the same map object passed to the constructor, so later changes made by the caller
   * show here.
   */
  public final Map<MediaId, BaseMenu> controllers;
  public final EpisodeCallbacks factory;
  public final LifecycleOwner lifecycle;

  public ControlsViewMap(
      ControlsContainerView controlsContainerView,
      HashMap controllers,
    EpisodeCallbacksImpl factory,
      LifecycleOwner lifecycle) {
    HashMap viewHashMap = new HashMap();
    // values() returns the constants in declaration order, and each constant gets at most one
    // entry.
    MediaId[] cellArray = MediaId.values();
    int length = cellArray.length;
    int i = 0;

    while (i < length) {
      MediaId layerType = cellArray[i];
      switch (layerType) {
        case OVERLAY:
          viewHashMap.put(layerType, controlsContainerView.getOverlayView());
          break;
         case CONTROLBAR:
          viewHashMap.put(layerType, controlsContainerView.getControlbarView());
          break;
         case CENTER_CONTROLS:
          viewHashMap.put(layerType, controlsContainerView.getCenterControlsView());
          break;
         case NEXT_UP:
          viewHashMap.put(layerType, controlsContainerView.getNextUpView());
          break;
         case ERROR:
          viewHashMap.put(layerType, controlsContainerView.getErrorView());
          break;
         case PLAYLIST:
          viewHashMap.put(layerType, controlsContainerView.getPlaylistView());
          break;
         case SETTINGS_MENU:
          viewHashMap.put(layerType, controlsContainerView.getMenuView());
          break;
         case SETTINGS_QUALITY_SUBMENU:
          // The four settings submenus are children of the menu view, so each one is fetched
          // through getMenuView.
          viewHashMap.put(layerType, controlsContainerView.getMenuView().getQualitySubmenuView());
          break;
         case SETTINGS_CAPTIONS_SUBMENU:
          viewHashMap.put(layerType, controlsContainerView.getMenuView().getCaptionsSubmenuView());
          break;
         case SETTINGS_PLAYBACK_SUBMENU:
          viewHashMap.put(layerType, controlsContainerView.getMenuView().getPlaybackRatesSubmenuView());
          break;
         case SETTINGS_AUDIOTRACKS_SUBMENU:
          viewHashMap.put(layerType, controlsContainerView.getMenuView().getAudiotracksSubmenuView());
          break;
         case PLAYER_CONTROLS_CONTAINER:
          // The controls container maps to the container itself, not to one of its children.
          viewHashMap.put(layerType, controlsContainerView);
          break;
         case CASTING_MENU:
          viewHashMap.put(layerType, controlsContainerView.getCastingMenuView());
          break;
         case SIDE_SEEK:
          viewHashMap.put(layerType, controlsContainerView.getSideSeekView());
          break;
         case CHAPTERS:
          viewHashMap.put(layerType, controlsContainerView.getChaptersView());
          break;
         case ADS_CONTROL:
          viewHashMap.put(layerType, controlsContainerView.getVastView());
          break;
         case LOGO_VIEW:
          viewHashMap.put(layerType, controlsContainerView.getLogoView());
          break;
        // Any other constant gets no entry, so lookups for it return null.
        default:
      }

      ++i;
    }

    // Assigned after the loop, so the final field is set once with the complete map.
    viewsByLayer = viewHashMap;
    this.controllers = controllers;
    // Stored as the EpisodeCallbacks interface, although the constructor requires the
    // EpisodeCallbacksImpl class.
    this.factory = factory;
    this.lifecycle = lifecycle;
  }
}
