// Stand-in for a task-completion listener of the Play services copy bundled with the SDK (package
// tasks).
package tasks;

public interface SuccessListener {
    void onSuccess(Object value);
}
