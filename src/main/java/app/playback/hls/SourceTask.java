/*
 * Captures the six setSource arguments when JavaScript calls in, then replays them onto the
 * bridge's player when the handler runs the task.
 */
package app.playback.hls;

public final class SourceTask implements Runnable {
    public final JsPlayerBridge controller;
    public final String url;
    public final String providerId;
    public final String type;
    public final float duration;
    public final boolean autoPlay;
    public final float startPosition;

    public SourceTask(JsPlayerBridge jsPlayerBridge, String str, String str2, String str3, float f, boolean z, float f2) {
        this.controller = jsPlayerBridge;
        this.url = str;
        this.providerId = str2;
        this.type = str3;
        this.duration = f;
        this.autoPlay = z;
        this.startPosition = f2;
    }

    @Override
    public final void run() {
        JsPlayerBridge jsPlayerBridge = this.controller;
        String str = this.url;
        String str2 = this.providerId;
        String str3 = this.type;
        float f = this.duration;
        boolean z = this.autoPlay;
        float f2 = this.startPosition;
        // Positions, not field names, carry the meaning. The float fourth and sixth arguments must
        // stay in the order setSource declares them.
        jsPlayerBridge.player.setSource(str, str2, str3, f, z, f2);
    }
}
