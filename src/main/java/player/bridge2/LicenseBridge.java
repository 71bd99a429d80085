/*
 * Receives license details from a web page, checks them against the plan tiers and logs any
 * mismatch. It then stores the license in the shared ScriptExecutor, which also replays a
 * registration that was waiting for the license.
 */
package player.bridge2;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.webkit.JavascriptInterface;

import androidx.media3.exoplayer.drm.j_2;

import app.license.Feature;
import app.license.FeatureTierMap;
import app.license.PlanTier;
import app.webview.DisposableWebView;

import account.LicenseInfo;

import castmedia.RequestHolder;

import com.welbefen.iitsafalta.R;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import player.bridge.EventRegistration;
import player.bridge.ScriptExecutor;

public final class LicenseBridge {

  public final Context context;
  public final ScriptExecutor licenseState;

  public LicenseBridge(Context context, DisposableWebView webView, Handler handler, ScriptExecutor licenseState) {
    this.context = context;
    this.licenseState = licenseState;
    handler.post(new j_2(10, this, webView));
  }

  @JavascriptInterface public final void storeKeyInformation(String edition, String version, long expiration) {
    // Edition names are matched case-insensitively: "ads" or "Ads" becomes LEGACY_ADS, and "trial"
    // becomes TRIAL.
    String editionName = edition.toUpperCase(Locale.US).equals("ADS") ?
      PlanTier.LEGACY_ADS.name() : edition;
    // An edition that names no PlanTier makes valueOf throw IllegalArgumentException back to the
    // page call.
    PlanTier planTier = PlanTier.valueOf(editionName.toUpperCase(Locale.US));
    LicenseInfo info = new LicenseInfo(planTier);

    List<PlanTier> planTiers = Arrays.asList(FeatureTierMap.featureTiers.get(Feature.SETUP));

    // The checks below only log; the tier is stored even when SETUP does not allow it or it
    // carries an unexpected expiration.
    if (!planTiers.contains(planTier)) {
      Log.e("LICENSE ERROR", context.getString(R.string.license_edition_not_valid_for_player, planTier));
    }
    // An expiration of 0 skips both messages. A positive value is reported as expired for INVALID,
    // and as not allowed for any tier other than TRIAL or DEVELOPER.
    if (planTier == PlanTier.INVALID && expiration > 0L) {
      Log.e("LICENSE ERROR", context.getString(R.string.license_has_expired));
    } else if (!(planTier == PlanTier.TRIAL ||
      planTier == PlanTier.DEVELOPER) && expiration > 0L) {
      Log.e("LICENSE ERROR", context.getString(R.string.license_contains_expiration));
    }

    ScriptExecutor executor = licenseState;
    executor.license = info;
    RequestHolder requestHolder = executor.queue;
    // Run the call that was waiting for the license, then clear it.
    EventRegistration pending = requestHolder.pendingRegistration;
    // The replay passes false as its third argument, and clearing the field keeps a later license
    // call from replaying it again.
    if (pending != null) {
      ((androidx.activity.result.c_2) requestHolder.executor).e(pending.name, pending.required, false, pending.listeners);
      requestHolder.pendingRegistration = null;
    }

    // Only these three tiers also log the console message.
    if (Arrays.asList("FREE", "PLATINUM", "PREMIUM").contains(planTier.name())) {
      Log.e("Important", context.getResources().getString(R.string.eos_console_message));
    }
    context.getResources().getString(R.string.amazon_sdk_notice);
  }

  /**
   * Accepts the player version from the page without storing it.
   */
  @JavascriptInterface public final void storeWebplayerVersion(String version) {}
}
