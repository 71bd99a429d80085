// Stand-in for a task of the Firebase Analytics copy bundled with the SDK (package measurement):
// asks the measurement service for the event names for a name and filter.
// The service is not rebuilt, so the answer is no result.
package measurement;

public final class GetEventNamesTask implements Runnable {
    public final MeasurementClient client;
    public final String name;
    public final String filter;
    public final BundleResult result;

    public GetEventNamesTask(MeasurementClient client, String name, String filter, BundleResult result) {
        this.client = client;
        this.name = name;
        this.filter = filter;
        this.result = result;
    }

    @Override
    public void run() {
        result.deliver(null);
    }
}
