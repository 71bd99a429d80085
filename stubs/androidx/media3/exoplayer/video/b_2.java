// Stand-in for the R8 holder androidx.media3.exoplayer.video.b_2 (merged tasks of the video-player
// SDK, missing from the tree): a task posted with its target and kind. The DAI bridge posts kind 4
// when the page pauses an ad, the IMA ad bridge kind 5 when the page drops an ad break; those
// bodies, like the other kinds', are not in the tree and do nothing here.
package androidx.media3.exoplayer.video;

public final class b_2 implements Runnable {
    public final Object target;
    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
