/*
 * Runnable that applies the given aspect ratio to the target container and sets resize mode 0, the
 * library's fit mode, which keeps all content inside the view.
 */
package app.player2;

public final class AspectRatioFitTask implements Runnable {

    public final PlayerContainer target;
    public final float ratio;

    public AspectRatioFitTask(PlayerContainer target, float ratio) {
        this.target = target;
        this.ratio = ratio;
    }

    @Override
    public final void run() {
        target.containerView.setAspectRatio(ratio);
        target.containerView.setResizeMode(0);
    }
}
