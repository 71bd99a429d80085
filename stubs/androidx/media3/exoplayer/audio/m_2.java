// Stand-in for the R8 holder androidx.media3.exoplayer.audio.m_2 (merged tasks of the video-player
// SDK, missing from the tree): a task posted with its kind and two values. The provider manager
// posts kind 4 to make itself reachable from the page; the name the page calls it by is not in the
// tree, and no page is loaded, so the stand-in does nothing.
package androidx.media3.exoplayer.audio;

public final class m_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public m_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
    }
}
