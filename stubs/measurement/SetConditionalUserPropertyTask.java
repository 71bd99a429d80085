// Stand-in for a task of the Firebase Analytics copy bundled with the SDK (package measurement):
// sets a conditional user property on the measurement service, which is not rebuilt: running it changes nothing.
package measurement;

import android.os.Bundle;

public final class SetConditionalUserPropertyTask implements Runnable {
    public final MeasurementClient client;
    public final String name;
    public final String value;
    public final Bundle bundle;

    public SetConditionalUserPropertyTask(MeasurementClient client, String name, String value, Bundle bundle) {
        this.client = client;
        this.name = name;
        this.value = value;
        this.bundle = bundle;
    }

    @Override
    public void run() {
    }
}
