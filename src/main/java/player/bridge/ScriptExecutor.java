/*
 * Gates scripts bound for the WebView on player readiness and on the license tier. A call to e
 * does one of three things: it parks the script in the shared RequestHolder's pending list, drops
 * it after logging a license error, or posts a ScriptRunnable to the main looper. The controller
 * later sets ready and replays the parked list. license is read without a null check, so it must
 * be set before any script gets past the ready test.
 */
package player.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebView;

import com.welbefen.iitsafalta.R;

import account.LicenseInfo;

import castmedia.RequestHolder;

import java.util.List;

import app.license.Feature;
import app.license.FeatureTierMap;
import app.license.PlanTier;

import app.webview.DisposableWebView;

public final class ScriptExecutor extends androidx.activity.result.c_2 {
    public final Context context;
    public final WebView webView;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final RequestHolder queue = new RequestHolder(this);
    public LicenseInfo license;
    public boolean ready;

    public ScriptExecutor(Context context2, DisposableWebView webView2) {
        super();
        this.context = context2;
        this.webView = webView2;
    }

    @Override
    public final void e(String str, boolean z, boolean z2, Feature... featureArr) {
        // scripts that must wait for the player are queued until it is ready
        if (!this.ready && z2) {
            ((List) this.queue.pending).add(new EventRegistration(str, z, featureArr));
            return;
        }
        PlanTier planTier = this.license.tier;
        // editions other than invalid and free must include every feature the script needs
        if (!(planTier == PlanTier.INVALID || planTier == PlanTier.FREE)) {
            // For each required feature, the loop scans that feature's allowed tiers for the
            // current tier, and a single miss logs the error and returns, so nothing is posted.
            // For example, with features ADS and DRM, if only DRM's tier list lacks the current
            // tier, the error names that tier and the whole script is dropped.
            for (Feature feature : featureArr) {
                Context context2 = this.context;
                PlanTier[] planTierArr = FeatureTierMap.featureTiers.get(feature);
                PlanTier[] planTierArr2 = planTierArr;
                int length = planTierArr2.length;
                int i = 0;
                boolean z3;
                while (true) {
                    if (i >= length) {
                        z3 = false;
                        break;
                    } else if (planTierArr2[i] == planTier) {
                        z3 = true;
                        break;
                    } else {
                        i++;
                    }
                }
                if (!z3) {
                    Log.e("LICENSE ERROR", context2.getString(R.string.invalid_key_edition, new Object[]{planTier}));
                }
                if (!z3) {
                    return;
                }
            }
        }
        // Evaluation is posted rather than run inline so the WebView is touched only on the main
        // thread.
        this.mainHandler.post(new ScriptRunnable(this, z, str));
    }
}
