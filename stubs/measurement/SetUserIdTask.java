// Stand-in for a task of the Firebase Analytics copy bundled with the SDK (package measurement):
// sets the user id on the measurement service, which is not rebuilt: running it changes nothing.
package measurement;

public final class SetUserIdTask implements Runnable {
    public final MeasurementClient client;
    public final String userId;

    public SetUserIdTask(MeasurementClient client, String userId) {
        this.client = client;
        this.userId = userId;
    }

    @Override
    public void run() {
    }
}
