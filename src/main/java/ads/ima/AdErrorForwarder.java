/*
 * Logs each IMA ad error, forwards the event to the bridge's adErrorHandler when one is set, then
 * always passes the unblockContent JavaScript string to the bridge's resultLauncher.
 */
package ads.ima;

import android.util.Log;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;

public final class AdErrorForwarder implements AdErrorEvent.AdErrorListener {
    public final WebAdBridge bridge;

    public AdErrorForwarder(WebAdBridge bridge) { this.bridge = bridge; }

    @Override
    public void onAdError(AdErrorEvent ev) {
        Log.e("IMADBG", "Ad Error: " + ev.getError().getMessage());
        if (bridge.adErrorHandler != null) bridge.adErrorHandler.sendAdError(ev);
        bridge.resultLauncher.e("playerInstance.plugins.imaPluginSdk.unblockContent();", true, true);
    }
}
