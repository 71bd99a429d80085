package hls;

import core.AdContext;

import java.util.concurrent.CopyOnWriteArraySet;

import core.MediaPlayer;

/**
 * Keeps the current player and a set of listeners.
 */
public final class PlayerRegistry implements AdContext.Listener {
  /**
   * Iteration sees a snapshot, so listeners may be added or removed during a pass.
   */
  public CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
  public AdContext player;

  @Override
  public final void setPlayer(MediaPlayer player) {
    this.player = player;
  }
}
