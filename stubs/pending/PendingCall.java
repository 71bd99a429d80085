// Stand-in for the Cast framework's pending result (not served; package pending): the result of a
// request to the receiver, handed to each callback once it is there.
package pending;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

import results.ResultCallbacks;

public class PendingCall {
    public final List<ResultCallbacks.Callback> callbacks = new ArrayList<>();
    public Status status;

    public final void addStatusListener(ResultCallbacks.Callback callback) {
        if (status != null) {
            callback.onResult(status);
        } else {
            callbacks.add(callback);
        }
    }

    public final void setResult(Status status) {
        this.status = status;
        for (ResultCallbacks.Callback callback : new ArrayList<>(callbacks)) {
            callback.onResult(status);
        }
        callbacks.clear();
    }
}
