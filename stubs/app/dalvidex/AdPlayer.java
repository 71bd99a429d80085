// Stand-in for the remote call of the Play services copy bundled with the SDK (missing from the
// tree): runs against a connected client and completes a task.
package app.dalvidex;

public interface AdPlayer {
    void accept(Object client, Object source);
}
