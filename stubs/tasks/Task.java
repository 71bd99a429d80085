// Stand-in for the Play services task copy bundled with the SDK (package tasks): the result of work
// that completes later, with its value or its failure.
package tasks;

public final class Task<T> {
    public boolean complete;
    public T result;
    public Exception exception;
}
