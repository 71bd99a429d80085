/*
 * Runnable that sets the mute state of the ads controller's ad player from its flag, and does
 * nothing while the bridge has no ads controller.
 */
package ads.ima;

public final class AdPauseTask implements Runnable {
  public final boolean pause;
  public final WebAdBridge player;

  public AdPauseTask(WebAdBridge webAdBridge, boolean pause) {
    this.player = webAdBridge;
    this.pause = pause;
  }

  @Override
  public final void run() {
    WebAdBridge webAdBridge = player;
    boolean pause = this.pause;

    AdsController adsController = webAdBridge.adRequestSender;

    if (adsController != null) {
      adsController.adController.setMuted(pause);
    }
  }
}
