// Stand-in for the SDK's handler call (missing from the tree; package concurrency): runs a callable
// on a handler's thread and gives its value to the waiting caller; run at once when the caller is on
// that thread already. A failure of the callable is rethrown to the caller unchecked.
package concurrency;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public final class HandlerCall<T> {
    public final Handler handler;
    public final Callable<T> callable;

    public HandlerCall(Handler handler, Callable<T> callable) {
        this.handler = handler;
        this.callable = callable;
    }

    public final T await() {
        FutureTask<T> task = new FutureTask<>(callable);
        if (Looper.myLooper() == handler.getLooper()) {
            task.run();
        } else {
            handler.post(task);
        }
        try {
            return task.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        } catch (ExecutionException e) {
            throw new IllegalStateException(e.getCause());
        }
    }
}
