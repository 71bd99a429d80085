/*
 * Captures an audio track index so that JsPlayerBridge can post the change and have it applied to
 * its player later, on the handler's thread.
 */
package app.playback.hls;

public final class AudioTrackTask implements Runnable {
    public final JsPlayerBridge controller;
    public final int track;

    public AudioTrackTask(JsPlayerBridge jsPlayerBridge, int i) {
        this.controller = jsPlayerBridge;
        this.track = i;
    }

    @Override
    public final void run() {
        this.controller.player.setCurrentAudioTrack(this.track);
    }
}
