/*
 * Captures a subtitle track index so that JsPlayerBridge can post it and have it applied to its
 * player later, on the handler's thread.
 */
package app.playback.hls;

public final class SubtitleTrackTask implements Runnable {
    public final JsPlayerBridge controller;
    public final int track;

    public SubtitleTrackTask(JsPlayerBridge jsPlayerBridge, int i) {
        this.controller = jsPlayerBridge;
        this.track = i;
    }

    @Override
    public final void run() {
        this.controller.player.setSubtitlesTrack(this.track);
    }
}
