// Stand-in for the Play services task-completion copy bundled with the SDK (package tasks): the
// producer side of a task, which completes it once with a value or a failure.
package tasks;

public final class BundleListener<T> {
    /**
     * Completing this task runs no listeners; Play services tasks run theirs on completion.
     */
    public final Task<T> task = new Task<>();

    public final void setResult(T result) {
        synchronized (task) {
            if (task.complete) {
                throw new IllegalStateException("Task is already complete");
            }
            task.result = result;
            task.complete = true;
        }
    }

    public final void setException(Exception exception) {
        synchronized (task) {
            if (task.complete) {
                throw new IllegalStateException("Task is already complete");
            }
            task.exception = exception;
            task.complete = true;
        }
    }
}
