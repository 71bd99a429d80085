/*
 * Reports a viewable impression for the tracker's most recently impressed ad, building its payload
 * when the task runs and sending it as a player script.
 */
package ads.ima;

import com.google.ads.interactivemedia.v3.api.Ad;

import app.dalvidex.CallbackHub;

public final class ViewableImpressionTask implements Runnable {
  public final AdEventTracker tracker;

  public ViewableImpressionTask(AdEventTracker adEventTracker) {
    this.tracker = adEventTracker;
  }

  @Override
  public final void run() {
    AdEventTracker adEventTracker = tracker;
    Ad ad = adEventTracker.lastAd;
    CallbackHub callbackHub = adEventTracker.bridge;
    String eventData = adEventTracker.buildEventData(ad, null);

    // With payload P, the final script is playerInstance.trigger('adViewableImpression', P);.
    String script = String.format("trigger(%s, %s);", "'adViewableImpression'", eventData);

    ((androidx.activity.result.c_2) callbackHub.target).e(String.format("playerInstance.%s", script), true, true);
  }
}
