/*
 * Runs IMA ad playback for a web player. requestAds checks in with the shared AdRequestQueue, then
 * either keeps the current tracker or replaces the pending pods with the new list and a new
 * AdEventTracker. Pods are taken from pendingAds and each pod's tags from adTagQueue;
 * playNextAdTag builds a fresh AdsLoader for each tag. onAdsManagerLoaded wires listeners that
 * report events through the tracker and move on to the next tag on error, or to the next pod when
 * all ads complete. When no pods remain, tryUnblockContent tells the web player to resume content.
 */
package ads.ima;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.BaseManager;
import com.google.ads.interactivemedia.v3.api.CompanionAdSlot;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;

import app.dalvidex.CallbackHub;
import compat.IntCompat;
import companion.CompanionData;
import app.event.dispatch.TypedListener;
import events.AdEventType;
import events.ViewableEventType;
import app.lifecycle.DestroyObserver;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.PauseObserver;
import app.lifecycle.ResumeObserver;
import app.media.model.MediaItem;
import metadata.ExternalMetadataHelper;
import views.AdViewHolder;
import player.bridge.AdConfig;
import player.bridge.AdEvents;
import player.bridge.PlaybackStateTracker;
import player.bridge.WebPlayerController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdsController
    implements AdsLoader.AdsLoadedListener, CanPlayAdsCallback, DestroyObserver, PauseObserver, ResumeObserver {
  public static final int INITIAL_STATE = 0;
  public final ImaSdkFactory sdkFactory;
  public AdsManager adsManager;
  public AdsLoader adsLoader;
  public final WebAdBridge player;
  public ViewGroup adContainer;
  public Context context;
  /**
   * Pods not yet started; playNextAdPod takes and removes the head.
   */
  public CopyOnWriteArrayList<MediaItem> pendingAds = new CopyOnWriteArrayList<>();
  public final CallbackHub bridge;
  public final AdViewHolder contentProgressProvider;
  public final WebViewTracker webViewHolder;
  public MediaItem currentAd;
  public final ImaVideoAdPlayer adController;
  public final AdEvents playerSettings;
  public final AdConfig playerState;
  public final TypedListener<ViewableEventType> eventBus;
  public final TypedListener<AdEventType> adEventBus;
  public final AdRequestQueue requestQueue;
  /**
   * Position code of the current pod, refreshed from its metadata in playNextAdPod; it is 5 until
   * then.
   */
  public int adPosition = 5;
  public List<CompanionData> companions;
  public AdEventTracker tracker;
  public ImaSdkSettings sdkSettings;
  public ArrayList companionSlots;
  public AdDisplayContainer displayContainer;
  public AdErrorEvent.AdErrorListener errorListener;
  /**
   * Tags still to try for the current pod, consumed from the front by playNextAdTag.
   */
  public CopyOnWriteArrayList<String> adTagQueue = new CopyOnWriteArrayList<>();
  /**
   * When true, cue points are sent to the player, LOADED reports position 1, and the manager is
   * kept when content is unblocked.
   */
  public boolean hasCuePoints = false;
  public boolean autoPlay = false;
  /**
   * Cleared before each ad request and set on LOADED, so requestAds starts only a manager that has
   * finished loading.
   */
  public boolean adsLoaded = false;

  /**
   * Latest result from the request queue; while it is false, requestAds ignores every request.
   */
  public boolean enabled = true;
  /**
   * Set when autoplay starts the manager or the ad is clicked or resumed; activity pause and
   * resume act only while it is set.
   */
  public boolean pausedByAd = false;

  public AdsController(WebAdBridge player, ImaSdkFactory sdkFactory, AdViewHolder contentProgressProvider, WebViewTracker webViewHolder, ImaVideoAdPlayer adController, AdEvents playerSettings, AdConfig playerState, TypedListener<ViewableEventType> eventBus, TypedListener<AdEventType> adEventBus, AdRequestQueue requestQueue, ViewGroup adContainer, Context context, ImaSdkSettings sdkSettings, ArrayList companions, AdErrorForwarder errorListener, LifecycleEventDispatcher lifecycleDispatcher, CallbackHub bridge) {
    this.bridge = bridge;
    this.player = player;
    this.sdkFactory = sdkFactory;
    this.contentProgressProvider = contentProgressProvider;
    this.webViewHolder = webViewHolder;
    this.adController = adController;
    this.playerSettings = playerSettings;
    this.playerState = playerState;
    this.eventBus = eventBus;
    this.adEventBus = adEventBus;
    this.requestQueue = requestQueue;
    this.adContainer = adContainer;
    this.context = context;
    this.sdkSettings = sdkSettings;
    this.companions = companions;
    this.errorListener = errorListener;
    lifecycleDispatcher.addObserver(LifecycleEvent.ON_RESUME, this);
    lifecycleDispatcher.addObserver(LifecycleEvent.ON_PAUSE, this);
    lifecycleDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);
  }

  @Override
  public void onDestroy() {
    releaseLoader();
  }

  @Override
  public void onResult(boolean enabled) {
    this.enabled = enabled;
    // A false result drops every pending pod, so tryUnblockContent finds the list empty and always
    // unblocks content.
    if (!enabled) {
      autoPlay = false;
      pendingAds.clear();
      tryUnblockContent();
    }
  }

  public final void releaseLoader() {
    AdsLoader adsLoader = this.adsLoader;
    if (adsLoader != null) {
      // Both listeners are removed before release so the old loader stops calling back, and
      // nulling the field turns a second call into a no-op.
      adsLoader.removeAdErrorListener(errorListener);
      adsLoader.removeAdsLoadedListener(this);
      adsLoader.release();
      this.adsLoader = null;
      pausedByAd = false;
    }
  }

  public final void requestAds(ArrayList<MediaItem> mediaList, boolean hasCuePoints, boolean autoPlay) {
    // An empty list returns before the queue is contacted or any state changes.
    if (mediaList.isEmpty()) {
      return;
    }
    mediaList.size();
    // Reads the first tag of the first item, so that item must have at least one tag or this
    // throws.
    String firstTag = mediaList.get(0).tags.get(0);
    if (enabled) {
      // register with the request queue according to its current state
      switch (IntCompat.ordinal(requestQueue.state)) {
        // First request: the controller registers and starts the EntitlementsTask, which ends in the
        // queue's onResult.
        case 0: {
          requestQueue.state = 2;
          requestQueue.listeners.add(this);
          new EntitlementsTask(requestQueue, requestQueue.adUrl).execute(new Void[0]);
          break;
        }
        // Adds this controller to the listeners that the queue's next onResult notifies, without
        // starting another task.
        case 1: {
          requestQueue.listeners.add(this);
          break;
        }
        // Delivers the queue's stored result to this controller through the handler instead of
        // waiting for a new one.
        case 2: {
          requestQueue.handler.post(() -> requestQueue.notifyListener(this));
          break;
        }
      }
      this.hasCuePoints = hasCuePoints;
      this.autoPlay = autoPlay;
      MediaItem mediaItem = currentAd;
      // The current tracker and pods are kept only when an ad is current, its tags and type match
      // the new first item, and the new type is not the empty string; any other case rebuilds
      // them.
      boolean needsReInit = true;
      if (mediaItem != null) {
        boolean sameTag = currentAd.tags.equals(mediaList.get(0).tags);
        boolean newEnabled = mediaList.get(0).getType().equals("");
        boolean sameType = currentAd.getType().equals(mediaList.get(0).getType());
        if (!newEnabled && sameTag && sameType) {
          needsReInit = false;
        }
      }
      if (needsReInit) {
        pendingAds.clear();
        pendingAds.addAll(mediaList);
        MediaItem firstItem = mediaList.get(0);
        int adPosition = ExternalMetadataHelper.getAdPosition(firstItem);
        // The new tracker expects one completion per item in the list, for example 3 for a
        // three-item list.
        AdEventTracker tempTracker = new AdEventTracker(firstItem.tags.get(0), bridge, adEventBus, eventBus, adController, adPosition, mediaList.size());
        adController.adErrorHandler = tempTracker;
        tracker = tempTracker;
        BaseManager baseManager = adsManager;
        // If a manager exists it is destroyed and the method returns without starting a pod;
        // otherwise the first pod starts at once.
        if (baseManager != null) {
          baseManager.destroy();
          return;
        } else {
          playNextAdPod();
          return;
        }
      }
      AdEventTracker currentTracker = tracker;
      int newTotal = mediaList.size();
      AdEventTracker.AdPodCounter podCounter = currentTracker.podCounter;
      // The expected total can rise here but never drop: a counter at 2 becomes 3 for a three-item
      // list, while a one-item list leaves it at 2.
      if (podCounter.totalCount < newTotal) {
        podCounter.totalCount = newTotal;
      }
      boolean isLoaded = adsLoaded;
      // A manager that has already loaded for the kept pod is started here when autoplay is
      // requested.
      if (autoPlay && isLoaded) {
        adsManager.start();
      }
    }
  }

  public final void togglePlayback(boolean pause) {
    AdsManager manager = adsManager;
    if (manager == null) {
      return;
    }
    // Pausing goes through the manager for live playback and through the ad player otherwise;
    // resuming always goes through the manager.
    if (pause) {
      if (((PlaybackStateTracker) playerState).isLive) {
        manager.pause();
      } else {
        adController.pauseAd(null);
      }
    } else {
      manager.resume();
    }
  }

  @Override
  public void onPause() {
    // Only ads this controller started or resumed are paused along with the activity; onResume
    // mirrors this check.
    if (pausedByAd) {
      togglePlayback(true);
    }
  }

  public final boolean tryUnblockContent() {
    // Returns true once no pods are pending, after telling the web player to unblock content;
    // playNextAdPod stops when it gets true.
    boolean hasPendingAds = pendingAds.size() > 0;
    if (!hasPendingAds) {
      player.resultLauncher.e("playerInstance.plugins.imaPluginSdk.unblockContent();", true, true);
      // With cue points the manager is kept; otherwise it is destroyed and pausedByAd is cleared.
      if (adsManager != null && !hasCuePoints) {
        adsManager.destroy();
        adsManager = null;
        pausedByAd = false;
      }
      return true;
    }
    return false;
  }

  public final void playNextAdPod() {
    WebViewTracker webHolder = webViewHolder;
    WebView webView = webHolder.webView;
    if (webView != null) {
      webHolder.parent.removeView(webView);
    }
    if (tryUnblockContent()) {
      return;
    }
    // Takes the head pod, records its position code and loads its tags. A pod without tags makes
    // playNextAdTag call back here, so empty pods are skipped until the list runs out.
    MediaItem nextMediaItem = pendingAds.get(0);
    currentAd = nextMediaItem;
    adPosition = ExternalMetadataHelper.getAdPosition(nextMediaItem);
    adTagQueue.clear();
    adTagQueue.addAll(nextMediaItem.tags);
    pendingAds.remove(0);
    playNextAdTag();
  }

  public final void playNextAdTag() {
    // An empty tag list moves on to the next pod; with playNextAdPod, this walks every tag of
    // every pending pod.
    if (adTagQueue.size() <= 0) {
      playNextAdPod();
      return;
    }
    String nextAdTag = adTagQueue.get(0);
    adTagQueue.remove(0);
    // Relies on requestAds having created the tracker; the tag is updated so the companion report
    // and the tracker name the tag being requested.
    tracker.tag = nextAdTag;
    AdsRequest adsRequest = this.sdkFactory.createAdsRequest();
    adsRequest.setAdTagUrl(nextAdTag);
    Map<String, String> customParams = currentAd.params;
    if (customParams != null && !customParams.isEmpty()) {
      String currentUrl = adsRequest.getAdTagUrl();
      if (!currentUrl.contains("cust_params=")) {
        // append a new cust_params parameter holding the encoded key/value pairs
        StringBuilder sb = android.support.v4.media.a_2.g("&", "cust_params=");
        // Each entry adds key%3Dvalue%26, the percent-encoded forms of = and &; entries a=1 and
        // b=2 give a%3D1%26b%3D2%26.
        for (Map.Entry<String, String> param : customParams.entrySet()) {
          sb.append(param.getKey());
          sb.append("%3D");
          sb.append(param.getValue());
          sb.append("%26");
        }
        // Removes the last three characters, the trailing %26, which leaves a%3D1%26b%3D2 in that
        // example.
        sb.delete(sb.length() - 3, sb.length());
        adsRequest.setAdTagUrl(currentUrl + sb.toString());
      } else {
        // insert the pairs at the start of the existing cust_params value
        int insertPosition = currentUrl.indexOf("cust_params=") + 12;
        // insertPosition is the index just past cust_params=, which is 12 characters long. Every
        // pair goes in at that same index, so later entries land ahead of earlier ones, and each
        // trailing %26 separates a pair from what follows: a=1 before x%3D9 gives
        // cust_params=a%3D1%26x%3D9.
        StringBuilder sb = new StringBuilder(currentUrl);
        for (Map.Entry<String, String> param : customParams.entrySet()) {
          String keyValuePair = param.getKey().concat("%3D").concat(param.getValue()).concat("%26");
          sb.insert(insertPosition, keyValuePair);
        }
        adsRequest.setAdTagUrl(sb.toString());
      }
    }
    adsRequest.setContentProgressProvider(contentProgressProvider);
    PlaybackStateTracker playbackState = (PlaybackStateTracker) playerState;
    // The request's muted hint follows the player's current mute state.
    adsRequest.setAdWillPlayMuted(playbackState.muted);
    // Reset so that requestAds does not start a manager until this request reports LOADED.
    adsLoaded = false;
    // A new display container and slot list are built for every tag request, one companion slot
    // per configured companion entry.
    displayContainer = ImaSdkFactory.createAdDisplayContainer(adContainer, adController);
    companionSlots = new ArrayList<>();
    for (CompanionData companionData : companions) {
      CompanionAdSlot slot = this.sdkFactory.createCompanionAdSlot();
      View containerView = null;
      slot.setContainer(containerView);
      slot.setSize(0, 0);
      companionSlots.add(slot);
    }
    displayContainer.setCompanionSlots(companionSlots);
    // Each tag gets its own loader, registered for errors and for this controller's loaded
    // callback; releaseLoader undoes this registration.
    AdsLoader loader = this.sdkFactory.createAdsLoader(context, sdkSettings, displayContainer);
    loader.addAdErrorListener(errorListener);
    loader.addAdsLoadedListener(this);
    adsLoader = loader;
    loader.requestAds(adsRequest);
  }

  @Override
  public void onAdsManagerLoaded(AdsManagerLoadedEvent event) {
    AdsManager manager = event.getAdsManager();
    // An ad error counts as a completion in the tracker, and playback moves on to the next tag of
    // the same pod.
    manager.addAdErrorListener(new AdErrorEvent.AdErrorListener() {
      @Override
      public void onAdError(AdErrorEvent event) {
        Log.e("IMADBG", "Ad Error: " + event.getError().getMessage());
        tracker.sendAdError(event);
        playNextAdTag();
      }
    });
    manager.addAdEventListener(new AdEvent.AdEventListener() {
      @Override
      public void onAdEvent(AdEvent event) {
        if (event.getType() != AdEvent.AdEventType.AD_PROGRESS) {
          Log.e("IMADBG", "Event: " + event.getType());
        }
        AdEventTracker eventTracker = tracker;
        int adPos = adPosition;
        String adMetadata = currentAd.getType();
        boolean isLiveAd = hasCuePoints;
        AdEvent.AdEventType eventType = event.getType();
        Ad eventAd = event.getAd();
        // This switch reports each event through the tracker; the second switch below drives
        // playback and the web page, and one event type can appear in both.
        switch (eventType) {
          case LOG:
            Objects.toString(event.getAdData());
            break;

          case LOADED:
            String offset = adMetadata;
            int resolvedPosition = adPos;
            // With cue points the reported position is forced to 1; both extras are lowercased
            // with Locale.US so the result does not depend on the device locale.
            if (isLiveAd) {
              resolvedPosition = 1;
            }
            HashMap extras = new HashMap();
            extras.put("adposition", android.support.v4.media.b_2.l(resolvedPosition).toLowerCase(Locale.US));
            extras.put("offset", offset.toLowerCase(Locale.US));
            CallbackHub requestBridge = eventTracker.bridge;
            String requestData = eventTracker.buildEventData(null, extras);
            // The script sent is playerInstance.trigger('adRequest', payload); with the tracker's
            // payload.
            String requestScript = String.format("trigger(%s, %s);", "'adRequest'", requestData);
            ((androidx.activity.result.c_2) requestBridge.target).e(String.format("playerInstance.%s", requestScript), true, true);
            break;

          case STARTED:
            AdPodInfo podInfo = eventAd.getAdPodInfo();
            // The SDK's pod size can raise the expected total but never lower it.
            if (podInfo != null) {
              AdEventTracker.AdPodCounter podCounter = eventTracker.podCounter;
              int totalAds = podInfo.getTotalAds();
              if (podCounter.totalCount < totalAds) {
                podCounter.totalCount = totalAds;
              }
            }
            AdEventTracker.AdPodCounter startCounter = eventTracker.podCounter;
            Ad startedAd = event.getAd();
            // The break start is reported only while nothing in the pod has completed, that is,
            // for its first ad.
            if (startCounter.completedCount == 0) {
              eventTracker.bridge.sendAdBreakStart(eventTracker.buildEventData(startedAd, null));
            }
            eventTracker.currentAd = event.getAd();
            eventTracker.sendAdImpression(event.getAd());
            eventTracker.sendAdPlay(event.getAd(), 1);
            break;

          case PAUSED:
            // Reports flag 3 when the ad was clicked and flag 1 otherwise.
            int coFlag = 1;
            if (eventTracker.adClicked) {
              coFlag = 3;
            }
            eventTracker.sendAdPause(event.getAd(), coFlag);
            break;

          case COMPLETED:
            // Clearing currentAd keeps CONTENT_RESUME_REQUESTED from sending a second completion
            // for this ad.
            eventTracker.currentAd = null;
            eventTracker.bridge.sendAdComplete(eventTracker.buildEventData(event.getAd(), null));
            eventTracker.podCounter.onAdCompleted(event.getAd());
            break;

          case SKIPPED:
            eventTracker.currentAd = null;
            eventTracker.bridge.sendAdSkipped(eventTracker.buildEventData(event.getAd(), null));
            eventTracker.podCounter.onAdCompleted(event.getAd());
            break;

          case CLICKED:
            eventTracker.adClicked = true;
            eventTracker.bridge.sendAdClick(eventTracker.buildEventData(event.getAd(), null));
            break;

          case RESUMED:
            int playbackType = 1;
            // A resume after a click clears the click and reports flag 3, so only the first resume
            // after a click uses that flag.
            if (eventTracker.adClicked) {
              eventTracker.adClicked = false;
              playbackType = 3;
            }
            eventTracker.sendAdPlay(event.getAd(), playbackType);
            break;

          case CONTENT_RESUME_REQUESTED:
            // An ad still current here was neither completed nor skipped, so a completion is
            // reported for it before content resumes.
            Ad activeAd = eventTracker.currentAd;
            if (activeAd != null) {
              eventTracker.bridge.sendAdComplete(eventTracker.buildEventData(activeAd, null));
            }
            break;

          default:
            break;
        }

        switch (event.getType()) {
          case LOADED:
            adsLoaded = true;
            // With autoplay the manager starts as soon as it loads, and setting pausedByAd lets
            // activity pause and resume act on it.
            if (autoPlay) {
              int state = AdsController.INITIAL_STATE;
              pausedByAd = true;
              manager.start();
            }
            break;

          case CONTENT_PAUSE_REQUESTED:
            player.resultLauncher.e("playerInstance.plugins.imaPluginSdk.blockContent();", true, true);
            break;

          case CONTENT_RESUME_REQUESTED:
            // Content is unblocked only when no pods remain; otherwise the next pod follows
            // ALL_ADS_COMPLETED.
            tryUnblockContent();
            break;

          case CLICKED:
            ((WebPlayerController) playerSettings).pendingPauseState = 3;
            // falls through to RESUMED
          case RESUMED:
            // Both a click and a resume set pausedByAd and resume the ad player.
            pausedByAd = true;
            adController.resumePlayback();
            break;

          case ALL_ADS_COMPLETED:
            int state = AdsController.INITIAL_STATE;
            // The loader is released first so it sends no more callbacks. Moving to the next pod
            // clears adTagQueue, so tags left in this pod are not requested.
            currentAd = null;
            releaseLoader();
            playNextAdPod();
            break;

          case STARTED:
            ArrayList<CompanionAdSlot> filledSlots = new ArrayList<>();
            for (CompanionAdSlot slot : (ArrayList<CompanionAdSlot>) companionSlots) {
              // Filled slots are shown and empty ones hidden, and only filled slots are reported.
              slot.getContainer().setVisibility(slot.isFilled() ? View.VISIBLE : View.GONE);
              if (slot.isFilled()) {
                filledSlots.add(slot);
              }
            }
            if (!filledSlots.isEmpty()) {
              AdEventReporter reporter = tracker;
              JSONObject companionJson = new JSONObject();
              JSONArray companionArray = new JSONArray();
              for (CompanionAdSlot filledSlot : filledSlots) {
                JSONObject slotJson = new JSONObject();
                // A failed put is printed, and the slot still goes into the array.
                try {
                  slotJson.put("height", filledSlot.getHeight());
                  slotJson.put("width", filledSlot.getWidth());
                } catch (JSONException e) {
                  e.printStackTrace();
                }
                companionArray.put(slotJson);
              }
              try {
                companionJson.put("tag", reporter.tag);
                companionJson.put("companions", companionArray);
              } catch (JSONException e) {
                e.printStackTrace();
              }
              CallbackHub reporterBridge = reporter.bridge;
              String companionData = companionJson.toString();
              // The script is playerInstance.trigger('adCompanions', data); where data holds the
              // tag and each filled slot's height and width.
              String companionScript = String.format("trigger(%s, %s);", "'adCompanions'", companionData);
              ((androidx.activity.result.c_2) reporterBridge.target).e(String.format("playerInstance.%s", companionScript), true, true);
            }
            break;

          default:
            break;
        }
      }
    });
    manager.init();
    // Cue points are copied from the manager's Float list into a float array for the player.
    if (hasCuePoints) {
      List<Float> cuePointList = manager.getAdCuePoints();
      float[] cuePoints = new float[cuePointList.size()];
      for (int i = 0; i < cuePointList.size(); i++) {
        cuePoints[i] = cuePointList.get(i).floatValue();
      }
      player.setCues(cuePoints);
    }
    // The field is set only after init, so until then togglePlayback still sees the previous
    // value.
    adsManager = manager;
  }

  @Override
  public void onResume() {
    // Mirrors onPause: playback resumes only while pausedByAd is set.
    if (pausedByAd) {
      togglePlayback(false);
    }
  }
}
