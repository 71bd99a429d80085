// Stand-in for the result holder of the Firebase Analytics copy bundled with the SDK (package
// measurement): one Bundle delivered by a task, waited for with a bound; the value sits under
// "result".
package measurement;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class BundleResult {
    public final CountDownLatch delivered = new CountDownLatch(1);
    public Bundle bundle;

    public final void deliver(Bundle bundle) {
        this.bundle = bundle;
        delivered.countDown();
    }

    /** The delivered bundle, or null when none arrives within timeoutMillis. */
    public final Bundle awaitBundle(long timeoutMillis) {
        try {
            delivered.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
        return bundle;
    }

    public final String awaitString(long timeoutMillis) {
        return (String) getResult(awaitBundle(timeoutMillis), String.class);
    }

    /** The bundle's value if it is of the given type, else null. */
    public static Object getResult(Bundle bundle, Class type) {
        if (bundle == null) {
            return null;
        }
        Object value = bundle.get("result");
        return type.isInstance(value) ? value : null;
    }
}
