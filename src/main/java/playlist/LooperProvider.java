/*
 * Supplies the Looper of one shared background HandlerThread. The thread is created on first use
 * and replaced if the current one is no longer alive.
 */
package playlist;

import android.os.HandlerThread;
import android.os.Looper;

public final class LooperProvider {
    public static ThreadHolder threadHolder = new ThreadHolder();

    public static Looper getLooper() {
        if (threadHolder.thread == null) {
            threadHolder.thread = new HandlerThread("JWPlayerHandlerThread");
            threadHolder.thread.start();
        } else if (!threadHolder.thread.isAlive()) {
            threadHolder.thread.quitSafely();
            threadHolder.thread = new HandlerThread("JWPlayerHandlerThread");
            threadHolder.thread.start();
        }

        // HandlerThread.getLooper waits until the started thread has prepared its looper.
        Looper looper = threadHolder.thread.getLooper();
        return looper;
    }

    public static final class ThreadHolder {
        public HandlerThread thread;

        public ThreadHolder() {
            HandlerThread handlerThread = null;
            this.thread = handlerThread;
        }
    }
}
