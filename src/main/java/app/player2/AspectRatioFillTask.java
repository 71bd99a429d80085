/*
 * Runnable that sets the target container's aspect ratio, then switches its layout to resize mode
 * 4, the library's zoom mode, which fills the view and crops any overflow.
 */
package app.player2;

public final class AspectRatioFillTask implements Runnable {

    public final PlayerContainer target;
    public final float ratio;

    public AspectRatioFillTask(PlayerContainer target, float ratio) {
        this.target = target;
        this.ratio = ratio;
    }

    @Override
    public final void run() {
        target.containerView.setAspectRatio(ratio);
        target.containerView.setResizeMode(4);
    }
}
