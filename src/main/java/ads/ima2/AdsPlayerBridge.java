/*
 * Connects the IMA stream player interface to the app's own player. IMA calls to pause, resume,
 * seek and loadUrl are forwarded to the player controls, and content progress is read from the
 * attached playback session. The constructor subscribes the instance to the provider manager and
 * to playlist-item and play events. attachPlayer hooks it into the ExoPlayer listener list, and
 * onProviderChanged hooks it into the current playback controller. ID3 metadata from the player is
 * relayed to every registered IMA callback. Progress stays not ready until onAdBreak sets playing,
 * and a stream URL is acted on only while pendingLoad is set.
 */
package ads.ima2;

import android.net.Uri;

import androidx.media3.common.Metadata;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;

import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer;

import ads.AdIndexedItem;

import app.playback.hls.PlayerApi;

import app.event.dispatch.EventDispatcher;
import app.event.dispatch.TypedListener;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import events.PlaybackEventType;
import events.PlaylistEventType;

import androidx.media3.extractor.metadata.id3.BinaryFrame;

import app.subject.SubjectTabHelper;

import androidx.media3.extractor.metadata.id3.TextInformationFrame;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import listeners.LifecycleObserver;

import app.events2.AdBreakListener;
import app.events2.CaptionsListener;

import app.playback.ExoPlaybackController;
import app.playback.MediaLoader;
import app.playback.MediaSessionHandle;
import app.playback.PlaybackSession;

import app.player.PlayerController;
import app.player.PlayerListener;

import app.provider.ProviderManager;
import app.provider.ProviderSource;

import streams.StreamFormatDetector;

import androidx.media3.common.util.Util;

/**
 * Connects the IMA stream player callbacks to the content player.
 */
public final class AdsPlayerBridge implements Player.Listener, VideoStreamPlayer,
  ProviderSource.ProviderListener, AdBreakListener, CaptionsListener, LifecycleObserver {
  /**
   * The caller's list object is stored as is, not copied, so callbacks added or removed here are
   * seen by any other holder of that list.
   */
  public final List<VideoStreamPlayerCallback> callbacks;
  public MediaSessionHandle player;
  public final SubjectTabHelper adBreakListener;
  public MediaLoader session;
  public final ProviderSource adsContainer;
  public final PlayerListener controls;

  /**
   * Reused as the output object for Timeline.getPeriod in getContentProgress, so each progress
   * poll fills this period instead of allocating a new one.
   */
  public Timeline.Period timeline = new Timeline.Period();

  /**
   * Set only by onAdBreak and onCaptions; while false, getContentProgress reports
   * not ready.
   */
  public boolean playing;
  /**
   * Starts at 3, which finishDaiRequest maps to "other"; only the value 2 triggers the period
   * offset in getContentProgress.
   */
  public int streamFormat = 3;
  /**
   * While null, loadUrl ignores URLs; finishDaiRequest clears it after one request.
   */
  public ImaJsBridge.BridgeRef pendingLoad;

  /**
   * The constructor casts adsContainer, subtitles and dispatcher to concrete manager and
   * dispatcher types; any other implementation fails here with ClassCastException.
   */
  public AdsPlayerBridge(ArrayList<VideoStreamPlayerCallback> callbacks,
                         SubjectTabHelper adBreakListener, ProviderSource adsContainer,
                         TypedListener subtitles, TypedListener dispatcher,
                         PlayerListener controls) {
    playing = false;
    this.adBreakListener = adBreakListener;
    this.callbacks = callbacks;
    this.adsContainer = adsContainer;
    this.controls = controls;
    ((ProviderManager) adsContainer).listeners.add(this);
    ((EventDispatcher) subtitles).addListener(PlaylistEventType.PLAYLIST_ITEM, this);
    ((EventDispatcher) dispatcher).addListener(PlaybackEventType.PLAY, this);
  }

  @Override
  public final VideoProgressUpdate getContentProgress() {
    MediaSessionHandle player = this.player;
    if (player != null && playing) {
      long position = ((PlaybackSession) player).getCurrentPosition();
      // For HLS streams the position is taken relative to the current period.
      if (streamFormat == 2) {
        position = ((PlaybackSession) this.player).getCurrentPosition();
        Timeline currentTimeline = ((PlaybackSession) this.player).exoPlayer.getCurrentTimeline();
        if (!currentTimeline.isEmpty()) {
          // Example: a position of 125000 ms with the period starting 5000000 us into the window
          // gives 125000 - 5000 = 120000 ms.
          position -= Util.usToMs(currentTimeline
            .getPeriod(((PlaybackSession) this.player).exoPlayer.getCurrentPeriodIndex(), timeline).positionInWindowUs);
        }
      }
      return new VideoProgressUpdate(position, ((PlaybackSession) this.player).getDuration());
    }
    return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
  }

  /**
   * Registering as an ExoPlayer listener is what routes ID3 metadata into onMetadata; until this
   * runs, player is null and progress reports not ready.
   */
  @Override
  public final void attachPlayer(MediaSessionHandle player) {
    ((PlaybackSession) player).exoPlayer.addListener(this);
    this.player = player;
  }

  @Override
  public final void addCallback(VideoStreamPlayerCallback callback) {
    this.callbacks.add(callback);
  }

  @Override
  public final void pause() {
    ((PlayerController) controls).pause();
  }

  @Override
  public final void removeCallback(VideoStreamPlayerCallback callback) {
    this.callbacks.remove(callback);
  }

  @Override
  public final void resume() {
    ((PlayerController) controls).play();

    // session is set only by onProviderChanged; before that, resume only starts playback.
    MediaLoader session = this.session;
    if (session != null) {
      ((ExoPlaybackController) session).showSubtitleView();
    }
  }

  @Override
  public final void loadUrl(String url, List<HashMap<String, String>> subtitles) {
    // The subtitle list is ignored; the URL is passed on only when a load is pending.
    if (pendingLoad != null) {
      finishDaiRequest(url);
    }
  }

  @Override
  public final int getVolume() {
    // A fixed 100 is reported, whatever state the player is in.
    return 100;
  }

  /**
   * IMA gives milliseconds while the controls take seconds, so 90500 ms becomes 90.5.
   */
  @Override
  public final void seek(long timeMs) {
    ((PlayerController) controls).seekTo(timeMs / 1000.0);

    if (adBreakListener != null) {
      adBreakListener.getClass();
    }
  }

  @Override
  public final void onCaptions(AdIndexedItem item) {
    playing = false;
  }

  @Override
  public final void onAdBreak() {
    playing = true;
  }

  private void finishDaiRequest(String streamUrl) {
    // Detector format codes map as 1 to "mpd", 2 to "hls", 0 to "ism" and anything else to
    // "other"; the same stored code later selects the HLS offset in getContentProgress.
    streamFormat = StreamFormatDetector.formatFromType(StreamFormatDetector.detectType(Uri.parse(streamUrl)));
    String contentType = streamFormat == 1 ? "mpd" :
      streamFormat == 2 ? "hls" : streamFormat == 0 ?
        "ism" : "other";
    // The URL is placed inside a single-quoted script string.
    String escapedUrl = streamUrl.replace("\\", "\\\\").replace("'", "\\'");
    // Backslashes are doubled before quotes are escaped, so the backslashes added for quotes are
    // not doubled again: a'b becomes a\'b and a\b becomes a\\b.
    String finishDaiRequest = "playerInstance.plugins.daiPluginSdk.finishedDaiRequest('"
      + escapedUrl + "', " + true + ", '" + contentType + "');";
    pendingLoad.bridge.launcher.e(finishDaiRequest, true, true);
    // Clearing pendingLoad finishes each pending request once; a later loadUrl is ignored until a
    // new one is set.
    pendingLoad = null;
  }

  @Override
  public final void onProviderChanged(PlayerApi arg) {
    // Each provider change replaces session, which resume uses to show the subtitle view, and adds
    // this bridge to the new controller's listeners.
    session = arg.getVideoSize();
    ((ExoPlaybackController) session).listeners.add(this);
  }

  @Override
  public final void onAdBreakEnded() {
    if (adBreakListener != null) {
      adBreakListener.getClass();
    }
  }

  @Override
  public final void onAdBreakStarted() {
    if (adBreakListener != null) {
      adBreakListener.getClass();
    }
  }

  @Override
  public final void onAdPeriodEnded() {
    if (adBreakListener != null) {
      adBreakListener.getClass();
    }
  }

  @Override
  public final void onAdPeriodStarted() {
    if (adBreakListener != null) {
      adBreakListener.getClass();
    }
  }

  @SuppressFBWarnings(
    value = "DM_DEFAULT_ENCODING",
    justification = "Code is copied directly from Google's example implementation")
  @Override
  public final void onMetadata(Metadata metadata) {
    // TXXX text frames and binary frames are passed on to the callbacks as user text.
    for (int i = 0; i < metadata.length(); i++) {
      Metadata.Entry entry = metadata.get(i);
      if (entry instanceof TextInformationFrame) {
        TextInformationFrame id3TextFrame = (TextInformationFrame) entry;
        if ("TXXX".equals(id3TextFrame.id)) {
          for (VideoStreamPlayerCallback callback : callbacks) {
            // Each frame goes to every callback in list order before the next metadata entry is
            // examined.
            callback.onUserTextReceived(id3TextFrame.value);
          }
        }
      } else if (entry instanceof BinaryFrame) {
        BinaryFrame id3BinaryFrame = (BinaryFrame) entry;
        // The frame bytes are decoded with the platform default charset.
        String rawMetadata = new String(id3BinaryFrame.data);
        for (VideoStreamPlayerCallback callback : callbacks) {
          callback.onUserTextReceived(rawMetadata);
        }
      }
    }
  }
}
