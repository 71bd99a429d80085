// Stand-in for the Play services task copy bundled with the SDK (package tasks): the result of work
// that completes later, with its value or its failure, or canceled.
package tasks;

public final class Task<T> {
    public boolean complete;
    public T result;
    public Exception exception;
    public boolean canceled;

    /** Completes the task as canceled, unless it is complete already. */
    public synchronized void cancel() {
        // Unlike Play services, cancelling notifies no listeners.
        if (!complete) {
            canceled = true;
            complete = true;
        }
    }
}
