package runtime.common;

import java.util.concurrent.Executor;

/**
 * Commands run on the shared MLHandler thread, not the UI thread.
 */
public enum MainThreadExecutor implements Executor {
    INSTANCE;

    // Posts onto the shared "MLHandler" thread.
    @Override
    public void execute(Runnable command) {
        TaskRunner.getInstance().handler.post(command);
    }
}
