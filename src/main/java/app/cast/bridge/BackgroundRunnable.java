/*
 * Tells the web player the app is backgrounded, and CastController posts it on pause and on stop.
 */
package app.cast.bridge;

public final class BackgroundRunnable implements Runnable {
    public final CastController owner;

    public BackgroundRunnable(CastController owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        CastController.notifyBackgrounded(owner, true);
    }
}
