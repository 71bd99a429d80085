// Stand-in for a merged task of the video-player SDK (missing from the tree) that the player view
// posts to its web view in debug builds; its body is not in the tree, and the web player stays
// inert here.
package tasks;

public final class WebViewTask implements Runnable {
    public final Object target;
    public final int kind;

    public WebViewTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
