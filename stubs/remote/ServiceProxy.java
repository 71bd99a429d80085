// Stand-in for a service proxy of the Play services copy bundled with the SDK (package remote).
package remote;

import android.os.IBinder;

import ipc.InterfaceProxy;

public class ServiceProxy extends InterfaceProxy {
    public ServiceProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
