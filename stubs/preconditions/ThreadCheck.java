// Stand-in for Play services' main-thread precondition bundled with the SDK's Cast code (package
// preconditions): fails off the main thread.
package preconditions;

import android.os.Looper;

public final class ThreadCheck {
    public static void checkMainThread(String message) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
