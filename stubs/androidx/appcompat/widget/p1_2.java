// Stand-in for the R8 holder androidx.appcompat.widget.p1_2 (merged tasks of the video-player SDK,
// missing from the tree): a task posted with its target and kind. The player view posts kind 5 to
// prepare its web view; its body is not in the tree, and the web player stays inert here.
package androidx.appcompat.widget;

public final class p1_2 implements Runnable {
    public final Object target;
    public final int kind;

    public p1_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
