/*
 * Lazily starts one "MLHandler" HandlerThread and wraps its looper in a shared Handler. submit
 * hands a callable to MainThreadExecutor, which posts it to that handler.
 */
package runtime.common;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.Callable;

import tasks.BundleListener;
import tasks.Task;

import work.CallableRunner;

public final class TaskRunner {
    public static final Object lock = new Object();
    public static TaskRunner instance;

    public final Handler handler;

    public TaskRunner(Looper looper) {
        this.handler = new Handler(looper);
    }

    public static TaskRunner getInstance() {
        synchronized (lock) {
            // The first call under the lock starts the thread, so later calls reuse the same
            // thread and handler.
            if (instance == null) {
                HandlerThread handlerThread = new HandlerThread("MLHandler", 9);
                handlerThread.start();
                instance = new TaskRunner(handlerThread.getLooper());
            }
            return instance;
        }
    }

    // Runs the callable on the handler thread and returns the task it completes.
    public static Task submit(Callable callable) {
        BundleListener listener = new BundleListener<>();
        CallableRunner operation = new CallableRunner(callable, listener);
        MainThreadExecutor.INSTANCE.execute(operation);
        return listener.task;
    }
}
