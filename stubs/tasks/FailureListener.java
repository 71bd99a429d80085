// Stand-in for a task-completion listener of the Play services copy bundled with the SDK (package
// tasks).
package tasks;

public interface FailureListener {
    void onFailure(Exception exception);
}
