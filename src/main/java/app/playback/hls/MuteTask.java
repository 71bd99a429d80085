/*
 * Captures a mute flag so that JsPlayerBridge can post it and have it applied to its player later,
 * on the handler's thread.
 */
package app.playback.hls;

public final class MuteTask implements Runnable {
    public final JsPlayerBridge controller;
    public final boolean muted;

    public MuteTask(JsPlayerBridge jsPlayerBridge, boolean z) {
        this.controller = jsPlayerBridge;
        this.muted = z;
    }

    @Override
    public final void run() {
        this.controller.player.mute(this.muted);
    }
}
