// Stand-in for the Cast logger bundled with the SDK's Cast code (package cast): writes debug
// messages under its tag.
package cast;

import android.util.Log;

public final class AdListener {
    public final String tag;

    public AdListener(String tag) {
        this.tag = tag;
    }

    public final void log(String message) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, message);
        }
    }
}
