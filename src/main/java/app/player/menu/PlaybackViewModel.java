/*
 * Combines a menu's visibility requests with fullscreen and controls state, and exposes the title,
 * visibility and chapter data held by a CueTrackManager. Two LiveData flags start false.
 * fullscreenState copies the active flag of each fullscreen event. fullscreenLiveData is
 * recomputed in setVisible and setControlsVisible before the call reaches the base class. The
 * fullscreen listener is added in onAttach and removed in onDetach, and onDestroy clears the
 * dispatcher, so it must come last.
 */
package app.player.menu;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.event.dispatch.FullscreenEventDispatcher;
import app.event.dispatch.ProgressEventDispatcher;
import events.FullscreenEventType;
import app.player.PlayerController;
import app.player.PlayerListener;
import app.labels.TimedLabel;
import md.ChaptersMenu;
import captions.CaptionTrack;
import app.playlist2.CueTrackManager;
import config.MediaRequest;
import ads.AdStatus;
import app.events2.FullscreenListener2;

import java.util.List;

public final class PlaybackViewModel extends BaseMenu implements FullscreenListener2, ChaptersMenu {
  public final PlayerListener player;
  public CueTrackManager uiState;
  public FullscreenEventDispatcher eventDispatcher;
  public CaptionTrack thumbnails;
  public MutableLiveData<Boolean> fullscreenState = new MutableLiveData<>(false);
  /**
   * True only when both sides allow it: setVisible needs a true request and a controlsVisible that
   * is not false, and setControlsVisible needs a request that is not false and a visibility of
   * true.
   */
  public MutableLiveData<Boolean> fullscreenLiveData = new MutableLiveData<>(false);

  public PlaybackViewModel(ProgressEventDispatcher playerDispatcher,
                    FullscreenEventDispatcher eventDispatcher,
                    CueTrackManager viewModelFactory,
                    CaptionTrack thumbnails,
                    PlayerListener player) {
    super(playerDispatcher);
    this.eventDispatcher = eventDispatcher;
    this.uiState = viewModelFactory;
    this.thumbnails = thumbnails;
    this.player = player;
  }

  @Override
  public final void open() {
    // Shows the menu before pausing. player must be a PlayerController or the cast throws.
    setVisible(Boolean.TRUE);
    ((PlayerController) player).pause();
  }

  @Override
  public final void onAttach(MediaRequest mediaRequest) {
    super.onAttach(mediaRequest);
    eventDispatcher.addListener(FullscreenEventType.FULLSCREEN, this);
  }

  @Override
  public final void onDetach() {
    super.onDetach();
    // Removes the exact listener and event pair added in onAttach, so it must run before onDestroy
    // clears eventDispatcher.
    eventDispatcher.removeListener(FullscreenEventType.FULLSCREEN, this);
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    eventDispatcher = null;
    thumbnails = null;
  }

  @Override
  public final void setVisible(Boolean visible) {
    // A null request counts as hidden for the derived flag, yet the original value, null included,
    // is what reaches super.
    boolean isVisible = visible != null && visible;
    Boolean currentState = controlsVisible.getValue();
    // A false controlsVisible forces false whatever is requested. A null one lets the request
    // through, e.g. a null state with true gives true.
    if (currentState != null && !currentState) {
      fullscreenLiveData.setValue(Boolean.FALSE);
    } else {
      fullscreenLiveData.setValue(isVisible);
    }
    super.setVisible(visible);
  }

  @Override
  public final void onFullscreen2(AdStatus config) {
    // config must be non-null, and only its active flag is kept.
    fullscreenState.setValue(config.active);
  }

  @Override
  public final LiveData<String> getTitle() {
    return uiState.currentTitle;
  }

  @Override
  public final LiveData<Boolean> isVisible() {
    // Reports uiState's loading data rather than this menu's own visibility.
    return uiState.loading;
  }

  @Override
  public final LiveData<List<TimedLabel>> getChapters() {
    return uiState.cues;
  }

  @Override
  public final void setControlsVisible(Boolean visible) {
    Boolean currentState = visibility.getValue();
    // A null visibility counts as hidden. For example, request true with visibility true gives
    // true, and request null with visibility true also gives true, while request false always
    // gives false.
    boolean adsVisible = currentState != null && currentState;
    if (visible != null && !visible) {
      fullscreenLiveData.setValue(Boolean.FALSE);
    } else {
      fullscreenLiveData.setValue(adsVisible);
    }
    super.setControlsVisible(visible);
  }
}
