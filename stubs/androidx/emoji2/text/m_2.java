// Stand-in for the R8 holder androidx.emoji2.text.m_2 (merged tasks of the video-player SDK, missing
// from the tree): a task posted with its target and kind. The IMA ad bridge posts kind 3 when the
// page skips an ad; that body, like the other kinds', is not in the tree and does nothing here.
package androidx.emoji2.text;

public final class m_2 implements Runnable {
    public final Object target;
    public final int kind;

    public m_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
