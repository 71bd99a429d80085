/*
 * Subscribes to an ExoPlayer DownloadManager at construction and keeps a DownloadTimer for the
 * download being tracked. A download entering the downloading state gets a new timer that starts
 * at once. Reaching completed, failed, removing, restarting, stopped or queued cancels the current
 * timer, if any.
 */
package app.download;

import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;

import com.google.common.collect.ImmutableList;

import androidx.media3.datasource.DataSource;

public final class DownloadStateTracker implements DownloadManager.Listener {
  public final RenderersFactory renderersFactory;
  public final DataSource.Factory factoryListener;
  public DownloadTimer timer;

  static {
    ImmutableList.of(Integer.valueOf(2), Integer.valueOf(1));
  }

  public DownloadStateTracker(
    DefaultRenderersFactory defaultRenderersFactory,
    DataSource.Factory downloadFactoryListener,
    DownloadManager exoDownloadManager) {
    renderersFactory = defaultRenderersFactory;
    factoryListener = downloadFactoryListener;
    exoDownloadManager.addListener(this);
  }

  @Override
  public final void onDownloadChanged(DownloadManager downloadManager, Download download, Exception error) {
    switch (download.state) {
      case Download.STATE_DOWNLOADING:
        // The field holds only the latest timer; each new downloading event replaces the
        // reference.
        timer = new DownloadTimer(download);
        timer.start();
        return;
      case Download.STATE_COMPLETED:
        if (timer != null) timer.cancel();
        break;
      case Download.STATE_FAILED:
      case Download.STATE_REMOVING:
      case Download.STATE_RESTARTING:
      case Download.STATE_STOPPED:
      case Download.STATE_QUEUED:
        if (timer != null) timer.cancel();
        break;
      default:
        break;
    }
  }
}
