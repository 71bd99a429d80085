// Stand-in for the Cast framework's result callbacks (not served; package results): a callback gets
// the status a pending result ends with.
package results;

import com.google.android.gms.common.api.Status;

public final class ResultCallbacks {
    public interface Callback {
        void onResult(Status status);
    }
}
