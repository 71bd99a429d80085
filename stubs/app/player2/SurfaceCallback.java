// Stand-in for the SDK's video-surface callback (missing from the tree), written from its callers:
// a PlayerContainer gives one to its video output view, which reports a new surface through it and
// reaches the container's player session through its owner.
package app.player2;

public abstract class SurfaceCallback {
    public final PlayerContainer owner;

    protected SurfaceCallback(PlayerContainer owner) {
        this.owner = owner;
    }

    public abstract void onSurfaceAvailable();
}
