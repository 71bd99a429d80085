// Stand-in for a task of the Firebase Analytics copy bundled with the SDK (package measurement):
// asks the measurement service for the current screen class.
// The service is not rebuilt, so the answer is no result.
package measurement;

public final class GetCurrentScreenClassTask implements Runnable {
    public final MeasurementClient client;
    public final BundleResult result;

    public GetCurrentScreenClassTask(MeasurementClient client, BundleResult result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void run() {
        result.deliver(null);
    }
}
