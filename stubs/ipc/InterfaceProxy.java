// Stand-in for the binder proxy base of the Play services copy bundled with the SDK (package ipc):
// the remote binder and its interface descriptor.
package ipc;

import android.os.IBinder;

public class InterfaceProxy {
    public final IBinder binder;
    public final String descriptor;

    public InterfaceProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }
}
