/*
 * Applies Boolean LiveData emissions to one of seven targets, chosen by an int fixed at
 * construction, casting target to the view that branch needs. The branches differ in how they
 * handle null. The container and settings handlers treat null as shown, the captions handler
 * treats it as hidden, the controlbar and live-mode handlers pass it on unchanged, and the overlay
 * and ads handlers unbox it. Settings and captions visibility also depend on a second flag, read
 * from another LiveData when the value arrives.
 */
package app.player.menu;

import android.view.View;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.CaptionsSubmenuView;
import com.jwplayer.ui.views.ControlbarView;
import com.jwplayer.ui.views.ControlsContainerView;
import com.jwplayer.ui.views.MenuView;
import com.jwplayer.ui.views.OverlayView;
import com.jwplayer.ui.views.VastAdsView;

public final class VisibilityObserver implements Observer {
  public final Object target;

  public final int type;


  public VisibilityObserver(Object target, int type) {
    this.target = target;
    this.type = type;
  }

  @Override
  public final void onChanged(Object newValue) {
    // Any type outside 0 to 5, such as 6, casts target to VastAdsView.
    switch (type) {
      case 2:
        onControlbarVisibilityChanged((ControlbarView) target, (Boolean) newValue);
        break;
      case 3:
        onPlayerContainerVisibilityChanged((ControlsContainerView) target, (Boolean) newValue);
        break;
      case 1:
        onCaptionsVisibilityChanged((CaptionsSubmenuView) target, (Boolean) newValue);
        break;
      case 5:
        onOverlayControlbarVisibilityChanged((OverlayView) target, (Boolean) newValue);
        break;
      case 4:
        onSettingsVisibilityChanged((MenuView) target, (Boolean) newValue);
        break;
      case 0:
        onLiveModeChanged((PlayerViewModel) target, (Boolean) newValue);
        break;
      default:
        onAdPausedChanged((VastAdsView) target, (Boolean) newValue);
        break;
    }
  }



  private void onPlayerContainerVisibilityChanged(ControlsContainerView containerView, Boolean isMuted) {
    // 为空时默认可见
    boolean isMutedValue = true;
    if (isMuted != null) {
      isMutedValue = isMuted;
    }
    int isMutedVisible = isMutedValue ? View.VISIBLE : View.GONE;
    containerView.F.setVisibility(isMutedVisible);
  }

  /**
   * 控件，交互
   * 底部层，控制面板
   */
  private void onControlbarVisibilityChanged(ControlbarView controlbarView, Boolean isMuted) {
    int unused = ControlbarView.m0;
    // Only e0 is updated, with the raw value, and no view changes here.
    controlbarView.e0 = isMuted;
  }

  private void onOverlayControlbarVisibilityChanged(OverlayView overlayView, Boolean isPlaying) {
    int isPlayingVisible = isPlaying ? View.VISIBLE : View.GONE;
    overlayView.F.setVisibility(isPlayingVisible);
  }

  /**
   * 更新广告视图的状态与可见性
   */
  private void onAdPausedChanged(VastAdsView adsView, Boolean isMuted) {
    int unused = VastAdsView.B;
    // p, the activated state of e_3 and the visibility of f all follow one flag, which must be
    // non-null for the last two.
    adsView.p = isMuted;
    adsView.e_3.setActivated(isMuted);
    int mutedVisible = isMuted ? View.VISIBLE : View.GONE;
    adsView.f.setVisibility(mutedVisible);
  }

  /**
   * 设置面板，交互
   */
  private void onSettingsVisibilityChanged(MenuView settingsMenu, Boolean isMuted) {
    // Null counts as open, but showing also needs a's visibility to be true. For example, null
    // with visibility null gives GONE, null with visibility true gives VISIBLE, and false always
    // gives GONE.
    boolean isOpen = true;
    if (isMuted != null) {
      isOpen = isMuted;
    }
    boolean isCaptionsVisible = false;

    Boolean controlsVisible = settingsMenu.a.visibility.getValue();
    if (controlsVisible != null) {
      isCaptionsVisible = controlsVisible;
    }
    if (isOpen) {
      int i = isCaptionsVisible ? View.VISIBLE : View.GONE;
      settingsMenu.setVisibility(i);
    } else {
      settingsMenu.setVisibility(View.GONE);
    }
  }

  private void onLiveModeChanged(PlayerViewModel ad, Boolean mute) {
    ad.isLive.setValue(mute);
  }

  /**
   * 字幕子菜单的可见性
   */
  private void onCaptionsVisibilityChanged(CaptionsSubmenuView captionsMenu, Boolean visible) {
    // Here a null request counts as hidden while a null controlsVisible counts as shown, so true
    // with controlsVisible null gives VISIBLE and null with anything gives GONE.
    boolean isVisible = false;
    if (visible != null) {
      CaptionsSubmenuView captionsMenu2 = captionsMenu;
      int unused = CaptionsSubmenuView.f;
      captionsMenu2.getClass();
      isVisible = visible;
    }
    boolean isCaptionsVisible = true;

    Boolean controlsVisible = captionsMenu.c.controlsVisible.getValue();
    if (controlsVisible != null) {
      isCaptionsVisible = controlsVisible;
    }

    int visibility = (isCaptionsVisible && isVisible) ? View.VISIBLE : View.GONE;
    captionsMenu.setVisibility(visibility);
  }
}
