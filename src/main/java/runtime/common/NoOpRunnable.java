/*
 * Runnable whose run does nothing; INSTANCE is the shared empty action.
 */
package runtime.common;

public final class NoOpRunnable implements Runnable {

    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public final void run() {
    }
}
