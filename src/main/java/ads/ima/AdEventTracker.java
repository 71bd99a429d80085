/*
 * Tracks one ad request's pods for AdsController, which builds one tracker per media list and
 * feeds SDK events into its inherited send methods. The nested counter counts completed, skipped
 * and failed ads against an expected total. When the count reaches that total, it reports the end
 * of the ad break once and detaches the channel bridge from the ad and viewable event buses.
 */
package ads.ima;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;

import app.dalvidex.CallbackHub;
import app.event.dispatch.EventDispatcher;
import app.event.dispatch.TypedListener;
import events.AdEventType;
import events.ViewableEventType;
import tracking.AdEventChannels;

import java.util.HashMap;

public final class AdEventTracker extends AdEventReporter {
  public AdEventChannels adBridge;
  public final ImaVideoAdPlayer adController;
  public Ad currentAd;
  /**
   * Position code taken from the media item's metadata; a value of 5 makes getPodLabel use the
   * pod's time offset instead.
   */
  public int adPosition;
  /**
   * The ad that most recently got an impression, read later by ViewableImpressionTask; null until
   * the first impression.
   */
  public Ad lastAd = null;
  public AdPodCounter podCounter;
  /**
   * Set by a click, so the next pause and resume are reported with flag 3 instead of 1.
   */
  public boolean adClicked = false;

  public AdEventTracker(String tag,
                        CallbackHub bridge,
                        TypedListener<AdEventType> adEventBus,
                        TypedListener<ViewableEventType> eventBus,
                        ImaVideoAdPlayer adController, int adPosition,
                        int totalAds) {
    super(bridge);
    this.tag = tag;
    this.adController = adController;
    this.adPosition = adPosition;
    this.podCounter = new AdPodCounter(totalAds);
    this.adController.adErrorHandler = this;
    adBridge = new AdEventChannels(adEventBus, eventBus, new ViewableImpressionTask(this));
  }

  @Override
  public String buildEventData(Ad ad, HashMap extras) {
    // Progress is read from the ad player before every payload, so each event carries the current
    // playback position.
    this.progressUpdate = adController.getAdProgress();
    this.client = "GOOGIMA_SDKS";
    return super.buildEventData(ad, extras);
  }

  @Override
  public String getPodLabel(AdPodInfo podInfo) {
    return android.support.v4.media.b_2.l(adPosition == 5 ? android.support.v4.media.b_2.a("" + podInfo.getTimeOffset()) : adPosition);
  }

  @Override
  public void sendAdImpression(Ad ad) {
    lastAd = ad;
    super.sendAdImpression(ad);
  }

  @Override
  public void sendAdError(AdErrorEvent adError) {
    super.sendAdError(adError);
    // A failed ad counts toward the pod total with a null ad, so a pod whose last ad errors still
    // ends its break.
    podCounter.onAdCompleted(null);
  }

  public final class AdPodCounter {
    public int completedCount = 0;
    public int totalCount;

    public AdPodCounter(int expectedTotal) {
      totalCount = expectedTotal;
    }

    public final void onAdCompleted(Ad ad) {
      completedCount++;
      int i = totalCount;
      // With totalCount 2, the first call leaves completedCount at 1 and the second reaches 2 and
      // ends the break. A totalCount of 0 never fires, so the reset keeps later calls silent until
      // the total is raised again.
      if (i > 0 && completedCount >= i) {
        AdEventTracker.this.bridge.sendAdBreakEnd(buildEventData(ad, null));
        totalCount = 0;
        completedCount = 0;
        AdEventChannels channels = AdEventTracker.this.adBridge;
        ((EventDispatcher) channels.adEvents).removeListener(AdEventType.AD_COMPLETE, channels);
        ((EventDispatcher) channels.adEvents).removeListener(AdEventType.AD_PAUSE, channels);
        ((EventDispatcher) channels.adEvents).removeListener(AdEventType.AD_PLAY, channels);
        ((EventDispatcher) channels.viewableEvents).removeListener(ViewableEventType.VIEWABLE, channels);
      }
    }
  }
}
