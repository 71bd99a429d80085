/*
 * Captures a playback rate so that JsPlayerBridge can post it and have it applied to its player
 * later, on the handler's thread.
 */
package app.playback.hls;

public final class PlaybackRateTask implements Runnable {
    public final JsPlayerBridge controller;
    public final float rate;

    public PlaybackRateTask(JsPlayerBridge jsPlayerBridge, float f) {
        this.controller = jsPlayerBridge;
        this.rate = f;
    }

    @Override
    public final void run() {
        this.controller.player.setPlaybackRate(this.rate);
    }
}
