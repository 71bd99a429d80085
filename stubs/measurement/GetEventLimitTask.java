// Stand-in for a task of the Firebase Analytics copy bundled with the SDK (package measurement):
// asks the measurement service for the event limit for a name.
// The service is not rebuilt, so the answer is no result.
package measurement;

public final class GetEventLimitTask implements Runnable {
    public final MeasurementClient client;
    public final String name;
    public final BundleResult result;

    public GetEventLimitTask(MeasurementClient client, String name, BundleResult result) {
        this.client = client;
        this.name = name;
        this.result = result;
    }

    @Override
    public void run() {
        result.deliver(null);
    }
}
