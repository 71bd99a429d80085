// Stand-in for an R8 holder of merged tasks of the video-player SDK (missing from the tree; the code
// names it tasks.PostedRunnable): a task posted with its target and kind. The DAI bridge posts kind 5
// when the page starts its plugin, which sets up the DAI controller; that body, like the other
// kinds', is not in the tree and does nothing here.
package tasks;

public final class PostedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public PostedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
