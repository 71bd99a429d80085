// Stand-in for the connection callbacks of the Play services copy bundled with the SDK (missing
// from the tree).
package app.dalvidex;

import android.os.Bundle;

import connection.ConnectionOutcome;

public interface ConnectionListener {
    void onConnectionFailed(ConnectionOutcome outcome);

    void onConnected(Bundle bundle);

    void onSuspended(int cause, boolean flag);
}
