/*
 * Captures a seek position so that JsPlayerBridge can post it and have it applied to its player
 * later, on the handler's thread.
 */
package app.playback.hls;

public final class SeekTask implements Runnable {
    public final JsPlayerBridge controller;
    public final float position;

    public SeekTask(JsPlayerBridge jsPlayerBridge, float f) {
        this.controller = jsPlayerBridge;
        this.position = f;
    }

    @Override
    public final void run() {
        this.controller.player.seek(this.position);
    }
}
