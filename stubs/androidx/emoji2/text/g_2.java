// Stand-in for the R8 holder androidx.emoji2.text.g_2 (merged tasks of the video-player SDK, missing
// from the tree): a task posted with its target, kind and two values. The IMA ad bridge posts kind 3
// when the page sends it its ad config; that body, like the other kinds', is not in the tree and
// does nothing here.
package androidx.emoji2.text;

public final class g_2 implements Runnable {
    public final Object target;
    public final int kind;
    public final Object first;
    public final Object second;

    public g_2(Object target, int kind, Object first, Object second) {
        this.target = target;
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
    }
}
