// Stand-in for the Cast framework's cast session (not served; package castsession): its remote media
// client, the device it casts to and the callbacks told when the receiver's queue changes.
package castsession;

import com.google.android.gms.cast.CastDevice;

import java.util.ArrayList;
import java.util.List;

import remote.RemoteClient;

public class CastSession extends Session {
    public final RemoteClient remoteClient;
    public final List<RemoteClient.Callback> listeners = new ArrayList<>();
    public CastDevice castDevice;

    public CastSession(RemoteClient remoteClient) {
        this.remoteClient = remoteClient;
    }

    public final RemoteClient getRemoteClient() {
        return remoteClient;
    }

    public final CastDevice getCastDevice() {
        return castDevice;
    }
}
