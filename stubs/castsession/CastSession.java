// Stand-in for the Cast framework's cast session (not served; package castsession): its remote media
// client, the device it casts to, its volume and mute state, and the callbacks told when the
// receiver's queue changes.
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

    /** The receiver's volume, 0 to 1, and whether it is muted. */
    public double volume = 1.0;
    public boolean muted;

    public final double getVolume() {
        return volume;
    }

    public final boolean isMute() {
        return muted;
    }

    /**
     * Only stores the flag; the framework's setMute sends it to the receiver and can throw
     * IOException.
     */
    public final void setMute(boolean muted) {
        this.muted = muted;
    }
}
