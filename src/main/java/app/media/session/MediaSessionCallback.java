/*
 * Turns media-session transport commands into calls on the player and reports which commands the
 * session should offer. Every handler casts the AdContext to MediaPlayer, so a player of another
 * type fails with ClassCastException on its first command. Seeks are computed in seconds from
 * PlaybackStateTracker and reach the controller only while the tracker is not transitioning. Skips
 * pass a playlist index to the playlist store.
 */
package app.media.session;

import android.support.v4.media.session.MediaSessionCompat;

import app.player.PlayerController;
import app.playlist.PlaylistItem;

import com.jwplayer.api.background.BGAFactory;

import compat.IntCompat;

import core.AdContext;

import core.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

import player.bridge.PlaybackStateTracker;

public final class MediaSessionCallback
  extends MediaSessionCompat.Callback
{
  public final AdContext player;
  public final BGAFactory factory;
  public ArrayList queue;
  
  public MediaSessionCallback(AdContext player)
  {
    BGAFactory sessionFactory = new BGAFactory();
    this.player = player;
    this.factory = sessionFactory;
    this.queue = new ArrayList();
  }
  
  // Jumps ten seconds forward.
  @Override
  public final void onFastForward()
  {
    MediaPlayer mediaPlayer = (MediaPlayer)this.player;
    PlaybackStateTracker playbackState = mediaPlayer.playbackState;
    double target = playbackState.position + 10.0D;
    // While transitioning, the command is dropped rather than queued, even though the target was
    // already computed.
    if (!playbackState.transitioning) {
      ((PlayerController)mediaPlayer.controller).seekTo(target);
    }
  }
  
  // Pauses playback.
  @Override
  public final void onPause()
  {
    ((MediaPlayer)this.player).pause();
  }
  
  // Starts playback.
  @Override
  public final void onPlay()
  {
    ((MediaPlayer)this.player).play();
  }
  
  // Jumps ten seconds back.
  @Override
  public final void onRewind()
  {
    MediaPlayer mediaPlayer = (MediaPlayer)this.player;
    PlaybackStateTracker playbackState = mediaPlayer.playbackState;
    double target = playbackState.position - 10.0D;
    if (!playbackState.transitioning) {
      ((PlayerController)mediaPlayer.controller).seekTo(target);
    }
  }
  
  // Seeks to the given position in milliseconds.
  @Override
  public final void onSeekTo(long positionMs)
  {
    // Session positions are in milliseconds and the player works in seconds, so 15000 becomes
    // 15.0.
    double target = positionMs / 1000.0D;
    MediaPlayer mediaPlayer = (MediaPlayer)this.player;
    if (!mediaPlayer.playbackState.transitioning) {
      ((PlayerController)mediaPlayer.controller).seekTo(target);
    }
  }
  
  // Moves to the next playlist item.
  @Override
  public final void onSkipToNext()
  {
    MediaPlayer mediaPlayer = (MediaPlayer)this.player;
    // The index is not bounded here, so on the last item playAt receives one past the end.
    // onSkipToPrevious likewise passes -1 from the first item.
    int index = mediaPlayer.playbackState.currentIndex + 1;
    mediaPlayer.playlistStore.playAt(index);
  }
  
  // Moves to the previous playlist item.
  @Override
  public final void onSkipToPrevious()
  {
    MediaPlayer mediaPlayer = (MediaPlayer)this.player;
    int index = mediaPlayer.playbackState.currentIndex - 1;
    mediaPlayer.playlistStore.playAt(index);
  }
  
  // Moves to the playlist item with the given index.
  @Override
  public final void onSkipToQueueItem(long index)
  {
    ((MediaPlayer)this.player).playlistStore.playAt((int)index);
  }
  
  // Stops playback.
  @Override
  public final void onStop()
  {
    ((MediaPlayer)this.player).stop();
  }
  
  /**
   * Builds the PlaybackStateCompat action mask from a base set chosen by the tracked state's
   * ordinal, plus skip bits from the current index within audioTracks.
   */
  public final long getAvailableActions()
  {
    PlaybackStateTracker playbackState = ((MediaPlayer)this.player).playbackState;
    List<PlaylistItem> playlist = playbackState.audioTracks;
    int index = playbackState.currentIndex;
    long actions;
    switch (IntCompat.ordinal(playbackState.state))
    {
    // 259 = 1 + 2 + 256, which is ACTION_STOP, ACTION_PAUSE and ACTION_SEEK_TO.
    case 1: 
    case 2: 
      actions = 259L;
      break;
    // 261 = 1 + 4 + 256, which is stop, play and seek.
    case 3: 
      actions = 261L;
      break;
    // 260 = 4 + 256, which is play and seek, offered only when the playlist has items.
    case 0: 
      if ((playlist != null) && (playlist.size() > 0))
      {
        actions = 260L;
        break;
      }
      // an empty playlist falls through to no actions
    default: 
      actions = 0L;
      break;
    }
    // items after the current one allow skipping forward
    if ((playlist != null) && (playlist.size() - index > 1)) {
      // 0x20 is ACTION_SKIP_TO_NEXT. With three items, index 1 gives 3 - 1 = 2 and qualifies,
      // while index 2 gives 1 and does not.
      actions |= 0x20L;
    }
    // items before the current one allow skipping back
    if ((index > 0) && (playlist != null) && (playlist.size() > 1)) {
      // 0x10 is ACTION_SKIP_TO_PREVIOUS, so a single-item playlist never gets it.
      return actions | 0x10L;
    }
    return actions;
  }
}
