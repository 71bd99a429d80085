/*
 * A CountDownTimer with 500 ms ticks and an effectively endless duration, which cancels itself and
 * drops its download reference on its first tick.
 */
package app.download;

import android.os.CountDownTimer;

import androidx.media3.exoplayer.offline.Download;

public final class DownloadTimer extends CountDownTimer {
  public Download download;

  public DownloadTimer(Download download) {
    super(Long.MAX_VALUE, 500L);
    this.download = download;
  }

  @Override
  public final void onFinish() {
    download = null;
  }

  @Override
  public final void onTick(long millisUntilFinished) {
    Download downloadLocal = download;
    cancel();
    download = null;
  }
}
