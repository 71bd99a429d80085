// Stand-in for a settable future of a library copied into the SDK under this name (no registry
// serves the copy): the failure an R8 holder class passes to it, and the callback type of its
// runner.
package futures;

public class ResultFuture {
    public Exception exception;

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public interface Callback {
    }
}
