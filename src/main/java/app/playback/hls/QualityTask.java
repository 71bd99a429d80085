/*
 * Captures a quality index so that JsPlayerBridge can post it and have it applied to its player
 * later, on the handler's thread.
 */
package app.playback.hls;

public final class QualityTask implements Runnable {
    public final JsPlayerBridge controller;
    public final int quality;

    public QualityTask(JsPlayerBridge jsPlayerBridge, int i) {
        this.controller = jsPlayerBridge;
        this.quality = i;
    }

    @Override
    public final void run() {
        this.controller.player.setCurrentQuality(this.quality);
    }
}
