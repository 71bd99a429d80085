// Stand-in for a Play services internal bundled with the SDK's Cast code (package cast): receives
// the Bundle a call answers with.
package cast;

import android.os.Bundle;

public abstract class BundleCallback {
    public abstract void onResult(Bundle bundle);
}
