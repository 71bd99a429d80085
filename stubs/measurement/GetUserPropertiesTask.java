// Stand-in for a task of the Firebase Analytics copy bundled with the SDK (package measurement):
// asks the measurement service for the user properties for a name and filter.
// The service is not rebuilt, so the answer is no result.
package measurement;

public final class GetUserPropertiesTask implements Runnable {
    public final MeasurementClient client;
    public final String name;
    public final String filter;
    public final boolean includeAll;
    public final BundleResult result;

    public GetUserPropertiesTask(MeasurementClient client, String name, String filter, boolean includeAll, BundleResult result) {
        this.client = client;
        this.name = name;
        this.filter = filter;
        this.includeAll = includeAll;
        this.result = result;
    }

    @Override
    public void run() {
        result.deliver(null);
    }
}
