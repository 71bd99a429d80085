// Stand-in for a task of the Firebase Analytics copy bundled with the SDK (package measurement):
// logs an event on the measurement service, which is not rebuilt: running it changes nothing.
package measurement;

import android.os.Bundle;

public final class LogEventTask implements Runnable {
    public final MeasurementClient client;
    public final String source;
    public final String name;
    public final Bundle bundle;

    public LogEventTask(MeasurementClient client, String source, String name, Bundle bundle) {
        this.client = client;
        this.source = source;
        this.name = name;
        this.bundle = bundle;
    }

    @Override
    public void run() {
    }
}
