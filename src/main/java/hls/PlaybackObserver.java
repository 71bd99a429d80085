package hls;

import app.playback.ExoPlaybackController;
import app.playback.hls.PlayerApi;
import app.provider.ProviderManager;
import app.provider.ProviderSource;

/**
 * When the provider changes, passes null to the controllers of both the previous and the
 * new player.
 */
public final class PlaybackObserver implements ProviderSource.ProviderListener {
  public ProviderSource manager;
  public PlayerApi current;

  public PlaybackObserver(ProviderManager manager) {
    this.manager = manager;

    // Registration happens inside the constructor, so notifications can arrive once the manager
    // fires.
    manager.listeners.add(this);
  }

  @Override
  public final void onProviderChanged(PlayerApi player) {
    PlayerApi previous = current;
    // The first change has no previous player.
    if (previous != null) {
      ((ExoPlaybackController) previous.getVideoSize()).removeAnalyticsListener(null);
    }

    // Stored before the new player's controller is called; player must be non-null.
    current = player;

    ((ExoPlaybackController) player.getVideoSize()).removeAnalyticsListener(null);
  }


}
