/*
 * Runnable that rebuilds the container's video views through attachView with the chosen output
 * type, never requesting the hidden state.
 */
package app.player2;

public final class ViewSetupTask implements Runnable {

    public final PlayerContainer target;
    public final boolean useTextureView;

    public ViewSetupTask(DetachablePlayerContainer target, boolean useTextureView) {
        this.target = target;
        this.useTextureView = useTextureView;
    }

    @Override
    public final void run() {
        PlayerContainer.attachView(target, useTextureView, false);
    }
}
