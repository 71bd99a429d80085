// Stand-in for the measurement client of the Firebase Analytics copy bundled with the SDK (package
// measurement). The measurement service is not rebuilt: each queued task runs at once on the
// caller's thread, and the tasks that read answer with no result.
package measurement;

public final class MeasurementClient {
    /** The client's clock; only its presence is checked. */
    public final Object clock = new Object();
    public long nonceCounter;

    public final void enqueue(Runnable task) {
        task.run();
    }
}
