// Stand-in for the SDK's task that carries an init call from the page's script to the handler's
// thread (missing from the tree), written from its caller JsPlayerBridge, like its sibling tasks in
// app.playback.hls.
package init;

import app.playback.hls.JsPlayerBridge;

public final class InitTask implements Runnable {
    public final JsPlayerBridge controller;
    public final String source;
    public final String providerId;
    public final int sourceType;

    public InitTask(JsPlayerBridge controller, String source, String providerId, int sourceType) {
        this.controller = controller;
        this.source = source;
        this.providerId = providerId;
        this.sourceType = sourceType;
    }

    @Override
    public void run() {
        this.controller.player.init(this.source, this.providerId, this.sourceType);
    }
}
