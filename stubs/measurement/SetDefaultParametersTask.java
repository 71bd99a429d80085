// Stand-in for a task of the Firebase Analytics copy bundled with the SDK (package measurement):
// sets the default event parameters on the measurement service, which is not rebuilt: running it changes nothing.
package measurement;

import android.os.Bundle;

public final class SetDefaultParametersTask implements Runnable {
    public final MeasurementClient client;
    public final Bundle bundle;

    public SetDefaultParametersTask(MeasurementClient client, Bundle bundle) {
        this.client = client;
        this.bundle = bundle;
    }

    @Override
    public void run() {
    }
}
