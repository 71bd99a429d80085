/*
 * Tracks HLS playlist timing and the current track info payload for a player. onTimelineChanged
 * reads the media playlist of each HLS manifest, keeps the first start time seen as a baseline,
 * and starts a SegmentParseTask on a new thread with the playlist tags, the player given to
 * setPlayer and the offset from that baseline. As a PlayerMessage target, handleMessage tells the
 * listeners in listenerSet about a payload only when the AdBaseInfo differs from the last one
 * kept. onSeeked clears the kept payload and onCaptions clears the baseline.
 */
package hls;

import core.AdContext;

import adview.AdViewHolder;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.PlayerMessage;
import androidx.media3.exoplayer.hls.HlsManifest;
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist;

import ads.AdBaseInfo;
import ads.AdIndexedItem;
import ads.AdScale;

import app.event.dispatch.PlaylistEventDispatcher;
import app.event.dispatch.SeekEventDispatcher;

import app.events2.CaptionsListener;
import app.events2.PlaybackListener;
import app.events2.SeekedEvent;

import app.playback.PlaybackSession;

import callbacks.SegmentParseCallback;

import events.PlaylistEventType;
import events.SeekEventType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import core.MediaPlayer;

import playlist.PlaylistLoader;
import playlist.PlaylistSource;
import playlist.SegmentParseTask;

import app.player.listener.TimelineListener;

public final class HlsPlaylistHandler implements PlayerMessage.Target, AdContext.Listener, CaptionsListener, SeekedEvent, TimelineListener {
  public PlaybackSession loader;
  public AdBaseInfo selectedTrackInfo;
  // last start time
  public long startTime;
  // first start time
  public long firstStartTime = -1;
  public ArrayList pendingItems;
  public ArrayList pendingMessages;
  public AdViewHolder listenerSet;
  public AdContext player;
  public final PlaylistSource parserFactory;
  public final MetadataCueEmitter cueRegistry;

  public HlsPlaylistHandler(PlaylistEventDispatcher playlistDispatcher, SeekEventDispatcher seekDispatcher, MetadataCueEmitter cueRegistry, AdViewHolder listenerSet, PlaylistLoader playlistLoader) {
    super();
    this.cueRegistry = cueRegistry;


    pendingItems = new ArrayList();
    pendingMessages = new ArrayList();

    seekDispatcher.addListener(SeekEventType.SEEKED, this);


    playlistDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, this);

    this.listenerSet = listenerSet;
    this.parserFactory = playlistLoader;
  }

  @Override
  public final void onCaptions(AdIndexedItem item) {
    // Setting -1 makes the next HLS manifest's start time the new baseline, so its offset is 0.
    firstStartTime = -1;
  }

  @Override
  public final void setPlayer(MediaPlayer player) {
    this.player = player;
  }


  @Override
  public final void onSeeked(AdScale event) {
    // With nothing kept, the next AdBaseInfo payload notifies listeners even if it equals the one
    // seen before the seek.
    selectedTrackInfo = null;
  }

  /**
   * For every HLS manifest, starts a background task that parses the playlist tags with the
   * offset of this playlist's start time from the first one seen.
   */
  @Override
  public final void onTimelineChanged(Timeline timeline, Object manifest, int timelineChangeReason) {
    // Reason 0 cancels every stored PlayerMessage before the new manifest is read.
    if (timelineChangeReason == 0) {
      cancelPendingMessages();
    }

    if (manifest instanceof HlsManifest) {
      HlsManifest hlsManifest = (HlsManifest) manifest;
      HlsMediaPlaylist mediaPlaylist = hlsManifest.mediaPlaylist;

      // Microseconds to milliseconds: a start of 12,000,000 us gives 12000.
      startTime = mediaPlaylist.startTimeUs / 1000L;
      if (firstStartTime == -1) {
        firstStartTime = startTime;
      }

      List<String> tags = mediaPlaylist.tags;

      // Millisecond difference to whole seconds, truncated: a baseline of 10000 and a start of
      // 12500 give 2.
      long offset = (startTime - firstStartTime) / 1000L;
      SegmentParseTask handleSegmentsTask = new SegmentParseTask(tags, player, offset, new SegmentParseCallback(this));
      // The task gets a SegmentParseCallback built around this handler, and parsing runs off the
      // calling thread.
      new Thread(handleSegmentsTask).start();
    }

  }

  public final void cancelPendingMessages() {
    // Cancels each stored message, then empties the list so the same messages are not cancelled
    // again.
    Iterator i = pendingMessages.iterator();
    while (i.hasNext()) {
      ((PlayerMessage) i.next()).cancel();
    }
    pendingMessages.clear();
  }


  /**
   * Notifies the listeners when a new track info payload arrives.
   *
   * @param messageType
   * @param payload
   */
  @Override
  public final void handleMessage(int messageType, Object payload) {
    // equals runs on the non-null payload, so a null selectedTrackInfo always counts as different.
    if (payload instanceof AdBaseInfo && !payload.equals(selectedTrackInfo)) {
      selectedTrackInfo = (AdBaseInfo) payload;
      Iterator trackChangeListeners = listenerSet.listeners.iterator();

      while (trackChangeListeners.hasNext()) {
        ((PlaybackListener) trackChangeListeners.next()).onPlayback();
      }
    }
  }


}
