// Stand-in for the connection coordinator of the Play services copy bundled with the SDK (missing
// from the tree): the state its callbacks update under its lock. No Play services connection is
// made in this build, so updating the state starts nothing.
package app.dalvidex;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import connection.ConnectionOutcome;

public final class ConnectionCoordinator {
    /** Told when the connection is suspended. */
    public interface Callbacks {
        void onConnectionSuspended(int cause);
    }

    public final Lock lock = new ReentrantLock();
    public ConnectionOutcome result;
    public boolean suspended;
    public Callbacks callbacks;

    public static void update(ConnectionCoordinator coordinator) {
    }

    public static void handleSuspension(ConnectionCoordinator coordinator, int cause, boolean flag) {
    }
}
