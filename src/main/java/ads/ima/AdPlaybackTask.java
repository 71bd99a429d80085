/*
 * Runnable that passes its flag to the ads controller's togglePlayback as the pause argument, so
 * true pauses and false resumes; without a controller it does nothing.
 */
package ads.ima;

public final class AdPlaybackTask implements Runnable {
  public final boolean playing;
  public final WebAdBridge player;

  public AdPlaybackTask(WebAdBridge webAdBridge, boolean playing) {
    this.player = webAdBridge;
    this.playing = playing;
  }

  @Override
  public final void run() {
    WebAdBridge webAdBridge = player;
    boolean playing = this.playing;

    AdsController adsController = webAdBridge.adRequestSender;

    if (adsController != null) {
      adsController.togglePlayback(playing);
    }
  }
}
