// Stand-in for the wake-lock holder of Firebase messaging, copied into the SDK under this R8 name
// (not served): a(intent) ends the wakeful handling of a message intent. No wake lock is taken in
// this build, so there is none to release.
package fb;

import android.content.Intent;

public final class f0_2 {
    private f0_2() {
    }

    public static void a(Intent intent) {
    }
}
