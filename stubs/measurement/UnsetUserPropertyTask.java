// Stand-in for a task of the Firebase Analytics copy bundled with the SDK (package measurement):
// unsets a user property on the measurement service, which is not rebuilt: running it changes nothing.
package measurement;

public final class UnsetUserPropertyTask implements Runnable {
    public final MeasurementClient client;
    public final String name;

    public UnsetUserPropertyTask(MeasurementClient client, String name) {
        this.client = client;
        this.name = name;
    }

    @Override
    public void run() {
    }
}
