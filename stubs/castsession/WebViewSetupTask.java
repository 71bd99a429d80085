// Stand-in for a merged task of the video-player SDK (missing from the tree) that the player view
// posts to prepare its web view; its body is not in the tree, and the web player stays inert here.
package castsession;

public final class WebViewSetupTask implements Runnable {
    public final Object target;
    public final int kind;

    public WebViewSetupTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
