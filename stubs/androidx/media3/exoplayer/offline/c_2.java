// Stand-in for the R8 holder androidx.media3.exoplayer.offline.c_2 (merged tasks of the video-player
// SDK, missing from the tree): a task posted with its target and kind. The player container posts
// kind 5 after it let its player go; that body, like the other kinds', is not in the tree and does
// nothing here.
package androidx.media3.exoplayer.offline;

public final class c_2 implements Runnable {
    public final Object target;
    public final int kind;

    public c_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
