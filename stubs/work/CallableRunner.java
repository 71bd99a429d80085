// Stand-in for the ML Kit task-runner copy bundled with the SDK (package work): runs a callable and
// completes the listener's task with its value or its exception.
package work;

import java.util.concurrent.Callable;

import tasks.BundleListener;

public final class CallableRunner implements Runnable {
    public final Callable callable;
    public final BundleListener listener;

    public CallableRunner(Callable callable, BundleListener listener) {
        this.callable = callable;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            listener.setResult(callable.call());
        } catch (Exception e) {
            listener.setException(e);
        }
    }
}
