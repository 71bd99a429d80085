/*
 * Turns on contents debugging for every WebView in the process.
 */
package app.playerhost;

import android.webkit.WebView;

public final class WebDebugEnabler implements Runnable {
    @Override
    public final void run() {
        WebView.setWebContentsDebuggingEnabled(true);
    }
}
