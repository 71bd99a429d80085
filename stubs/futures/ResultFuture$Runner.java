// Stand-in for the runner of a settable future of a library copied into the SDK under this name
// (no registry serves the copy): the callback holding the future it completes.
package futures;

public class ResultFuture$Runner implements ResultFuture.Callback {
    public ResultFuture this$0;
}
