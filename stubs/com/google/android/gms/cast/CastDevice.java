// Stand-in for the Cast framework's CastDevice (not served). A cast device is a device: no route
// carries one in this build, so L (the device of a route's extras) gives none. d is the friendly name.
package com.google.android.gms.cast;

import android.os.Bundle;

public final class CastDevice {
    public final String d;

    public CastDevice(String friendlyName) {
        this.d = friendlyName;
    }

    public static CastDevice L(Bundle extras) {
        return null;
    }
}
