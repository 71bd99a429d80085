/*
 * Drives an IMA dynamic ad insertion stream for the player. initSdk builds the SDK settings,
 * display container and ads loader, and onAdsManagerLoaded keeps the stream manager the loader
 * hands back. Every SDK ad event passes through onAdEvent, which filters repeated state changes,
 * updates break and click state, and turns the event into tracker and control calls. Time bus
 * updates record the current range so breaks without an attached ad can still be labelled from the
 * cue points. Lifecycle pause and resume inside a break re-enter onAdEvent as synthetic events.
 * release undoes the loader, manager and listener setup.
 */
package ads.ima2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.data.TrackInfo;
import app.event.dispatch.EventDispatcher;
import app.event.dispatch.TypedListener;
import app.events2.CaptionsListener;
import app.events2.FirstFrameEvent;
import app.events2.TimeEvent;
import app.lifecycle.DestroyObserver;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.PauseObserver;
import app.lifecycle.ResumeObserver;
import app.playback.ExoPlaybackController;
import app.playback.PlaybackSession;
import app.provider.ProviderManager;
import app.subject.SubjectTabHelper;

import ads.AdIndexedItem;
import ads.AdRange;

import events.PlaybackEventType;
import events.PlaylistEventType;
import events.SeekEventType;

import player.bridge.AdEvents;
import player.bridge.WebPlayerController;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType;
import com.google.ads.interactivemedia.v3.api.AdProgressInfo;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.CuePoint;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.StreamDisplayContainer;
import com.google.ads.interactivemedia.v3.api.StreamManager;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ImaDaiController implements AdErrorEvent.AdErrorListener, AdEvent.AdEventListener, AdsLoader.AdsLoadedListener, DestroyObserver, PauseObserver, ResumeObserver, FirstFrameEvent, CaptionsListener, TimeEvent {

    public final Context context;
    public final TypedListener<PlaybackEventType> firstFrameBus;
    public final TypedListener<PlaylistEventType> playlistBus;
    public final TypedListener<SeekEventType> timeBus;
    public final ViewGroup adContainer;
    public final ImaSdkFactory sdkFactory;
    public final ImaAdTracker tracker;

    /**
     * Latest range from the TIME bus; its start picks the cue point that labels breaks whose event
     * carries no ad.
     */
    public AdRange playerHost;
    public AdEvents controlsSink;
    public StreamManager streamManager;
    public StreamDisplayContainer streamDisplayContainer;

    /**
     * Set when a stream is requested; the first ad error answers the page through it and then
     * clears it.
     */
    public ImaJsBridge.BridgeRef pendingCallback;
    public ImaSdkSettings sdkSettings;
    public AdsPlayerBridge videoStreamPlayer;
    public List<View> overlayViews;

    /**
     * Callback id of the current stream request, echoed back to the page when the request fails.
     */
    public String contextId;
    public AdsLoader adsLoader;
    /**
     * True between AD_BREAK_STARTED and AD_BREAK_ENDED; pause and resume only emit synthetic
     * events while it is set, and release resets it.
     */
    public boolean inAdBreak = false;
    /**
     * Last event other than AD_PROGRESS, used by the duplicate filter and cleared by release.
     */
    public AdEvent lastEvent = null;

    public ImaDaiController(Context context,
                            LifecycleEventDispatcher lifecycleDispatcher,
                            AdsPlayerBridge videoStreamPlayer,
                            SubjectTabHelper subjectTabHelper,
                            AdEvents controlsSink,
                            TypedListener<PlaybackEventType> firstFrameBus,
                            TypedListener<PlaylistEventType> playlistBus,
                            TypedListener<SeekEventType> timeBus,
                            ViewGroup adContainer,
                            ArrayList<View> overlayViews,
                            ImaSdkSettings sdkSettings,
                            ImaAdTracker tracker,
                            ImaSdkFactory sdkFactory) {
        this.context = context;
        this.controlsSink = controlsSink;
        this.firstFrameBus = firstFrameBus;
        this.playlistBus = playlistBus;
        this.timeBus = timeBus;
        this.adContainer = adContainer;
        this.sdkSettings = sdkSettings;
        this.sdkFactory = sdkFactory;
        this.videoStreamPlayer = videoStreamPlayer;
        // initSdk reads the settings, factory, stream player and container assigned above.
        // overlayViews is assigned only afterwards, so this first call registers no overlay views.
        initSdk();
        this.tracker = tracker;
        this.overlayViews = overlayViews;

        // The destroy observer runs release; pause and resume emit synthetic ad events during a
        // break.
        lifecycleDispatcher.addObserver(LifecycleEvent.ON_RESUME, this);
        lifecycleDispatcher.addObserver(LifecycleEvent.ON_PAUSE, this);
        lifecycleDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);
        registerListeners();
    }

    @Override
    public final void onDestroy() {
        release();
    }

    @Override
    public final void onCaptions(AdIndexedItem adIndexedItem) {
        controlsSink.getClass();
    }

    @Override
    public final void onResume() {
        // Only acts inside an ad break: shows subtitles, restarts playback, then emits a synthetic
        // RESUMED so the tracker reports a play.
        if (tracker != null && videoStreamPlayer != null && inAdBreak) {
            ((ExoPlaybackController) videoStreamPlayer.session).showSubtitleView();
            ((PlaybackSession) videoStreamPlayer.player).setPlayWhenReady(true);
            onAdEvent(new CurrentAdEvent(this, AdEventType.RESUMED));
            tracker.isPlaying = true;
        }
    }

    public final void initSdk() {
        // With no supplied settings, defaults are created using the device locale lowercased, e.g.
        // "en_US" becomes "en_us".
        if (sdkSettings == null) {
            sdkSettings = sdkFactory.createImaSdkSettings();
            sdkSettings.setLanguage(context.getResources().getConfiguration().locale.toString().toLowerCase(Locale.US));
        }
        // Supplied settings whose language is null or empty get the same device locale fallback.
        if (sdkSettings.getLanguage() == null || sdkSettings.getLanguage().isEmpty()) {
            sdkSettings.setLanguage(context.getResources().getConfiguration().locale.toString().toLowerCase(Locale.US));
        }
        sdkSettings.setPlayerType("DAISamplePlayer");

        // A new display container and loader are built on every call, replacing earlier ones;
        // loader listeners are added later by StreamRequestTask.
        streamDisplayContainer = sdkFactory.createStreamDisplayContainer();
        streamDisplayContainer.setVideoStreamPlayer(videoStreamPlayer);
        streamDisplayContainer.setAdContainer(adContainer);
        if (overlayViews != null) {
            for (View v: overlayViews) {
                streamDisplayContainer.registerVideoControlsOverlay(v);
            }
        }

        adsLoader = sdkFactory.createAdsLoader(context, sdkSettings, streamDisplayContainer);
    }

    @Override
    public final void onAdError(AdErrorEvent adErrorEvent) {
        // The error goes to the tracker first. A pending stream request is then answered through
        // finishedDaiRequest with contextId and false.
        tracker.sendAdError(adErrorEvent);
        String.format("Error: %s\n", adErrorEvent.getError().getMessage());
        final ImaJsBridge.BridgeRef callback = pendingCallback;
        if (callback != null) {
            final String js = androidx.media3.exoplayer.offline.d_2.c(new StringBuilder("playerInstance.plugins.daiPluginSdk.finishedDaiRequest('")
                    .append(contextId).append("', ").append(false).append(", '"), "other", "');");
            callback.bridge.launcher.e(js, true, true);
            // Clearing the callback stops a later error from answering the same request twice.
            pendingCallback = null;
        }
    }

    @Override
    public final void onAdEvent(AdEvent adEvent) {
        // duplicate state change filter
        final VideoProgressUpdate update = streamDisplayContainer.getVideoStreamPlayer().getContentProgress();
        // Only PAUSED, RESUMED and STARTED are filtered, compared with the last stored event. E.g.
        // PAUSED then PAUSED drops the second, and STARTED then RESUMED drops the RESUMED. PAUSED
        // then RESUMED passes.
        if (lastEvent != null && (adEvent.getType() == AdEventType.PAUSED || adEvent.getType() == AdEventType.RESUMED || adEvent.getType() == AdEventType.STARTED)) {
            if (adEvent.getType() == lastEvent.getType()) {
                // skip duplicate state change events
                return;
            } else if ((adEvent.getType() == AdEventType.STARTED || adEvent.getType() == AdEventType.RESUMED)
                    && (lastEvent.getType() == AdEventType.STARTED || lastEvent.getType() == AdEventType.RESUMED)) {
                // skip a start or resume that directly follows another start or resume
                return;
            }
        }

        // Controller state is updated before tracking. A click marks the controls' pending pause
        // state as 3, and break start and end toggle inAdBreak.
        switch (adEvent.getType()) {
            case CLICKED:
                ((WebPlayerController) controlsSink).pendingPauseState = 3;
                break;

            case AD_BREAK_STARTED:
                inAdBreak = true;
                break;

            case AD_BREAK_ENDED:
                inAdBreak = false;
                break;

            default:
                break;
        }

        final ImaAdTracker tracker = this.tracker;
        final StreamManager streamManager = this.streamManager;
        HashMap<String, String> adData = null;

        // Events without an ad get an adposition label once a time range is known. The range
        // start, truncated to int, selects the first cue point whose truncated start to end
        // contains it; e.g. 61.7 becomes 61 and matches a cue from 60.0 to 90.0.
        if (adEvent.getAd() == null && playerHost != null) {
            List<CuePoint> list = streamManager.getCuePoints();
            adData = new HashMap<String, String>();

            if (!list.isEmpty()) {
                CuePoint cuePoint = null;
                final int time = (int) playerHost.start;
                for (CuePoint item : list) {
                    if (time >= (int) item.getStartTime() && time <= (int) item.getEndTime()) {
                        cuePoint = item;
                        break;
                    }
                }

                // No cue point covers the time, so the break is sent without extra data.
                if (cuePoint == null) {
                    adData = null;
                } else {
                    final int start = (int) cuePoint.getStartTime();
                    final CuePoint last = list.get(list.size() - 1);
                    // A cue starting at 0 is pre and one within the last cue's range is post;
                    // anything else is mid. E.g. cues at 0, 300 and 900 with time 305 give mid.
                    if (start == 0) {
                        adData.put("adposition", "pre");
                    } else if (start >= (int) last.getStartTime() && start <= (int) last.getEndTime()) {
                        adData.put("adposition", "post");
                    } else {
                        adData.put("adposition", "mid");
                    }
                }
            }
            else {
                // pre-roll when there are no cue points
                adData.put("adposition", "pre");
            }
        }

        tracker.getClass();
        final AdEventType type = adEvent.getType();
        final Ad ad = adEvent.getAd();

        // getPodLabel reads the content duration from this update, so it is set before any
        // tracking call.
        tracker.progressUpdate = update;
        switch(type) {
            case AD_PROGRESS:
                // Progress is forwarded only while playing, so a paused ad sends no time updates.
                if (tracker.isPlaying) {
                    final AdProgressInfo info = streamManager.getAdProgressInfo();
                    tracker.sendAdTime(info.getCurrentTime(), info.getDuration());
                }
                break;

            case COMPLETED:
                tracker.bridge.sendAdComplete(tracker.buildEventData(ad, null));
                break;

            case CLICKED:
                tracker.clickPending = true;
                tracker.bridge.sendAdClick(tracker.buildEventData(ad, null));
                break;

            case SKIPPED:
                tracker.bridge.sendAdSkipped(tracker.buildEventData(ad, null));
                break;

            // A start counts as both an impression and a play with reason 1.
            case STARTED:
                tracker.sendAdImpression(ad);
                tracker.sendAdPlay(ad, 1);
                break;

            case PAUSED:
                // A pause reports reason 1, or 3 after a click. clickPending stays set so the next
                // resume also reports 3.
                int reason = 1;
                if (tracker.clickPending) {
                    reason = 3;
                }
                tracker.isPlaying = false;
                tracker.sendAdPause(ad, reason);
                break;

            case RESUMED:
                int reason2 = 1;
                tracker.isPlaying = true;
                if (tracker.clickPending) {
                    reason2 = 3;
                    tracker.clickPending = false;
                }
                tracker.sendAdPlay(ad, reason2);
                break;

            // Break start and end payloads carry the adposition data built above, which may be
            // null.
            case AD_BREAK_STARTED:
                tracker.bridge.sendAdBreakStart(tracker.buildEventData(ad, adData));
                break;

            case AD_BREAK_ENDED:
                tracker.bridge.sendAdBreakEnd(tracker.buildEventData(ad, adData));
                break;

            default:
                break;
        }

        // Cue point changes rebuild the control markers from every cue point with a non-zero
        // start, named by its start time. E.g. cues at 0.0 and 120.5 give one marker "120.5".
        if (adEvent.getType() == AdEventType.CUEPOINTS_CHANGED && controlsSink != null) {
            final List<CuePoint> cuePoints = streamManager.getCuePoints();
            if (cuePoints != null) {
                ArrayList<TrackInfo> list2 = new ArrayList<TrackInfo>();
                for (int i = 0; i < cuePoints.size(); i++) {
                    final CuePoint cuePoint = cuePoints.get(i);
                    boolean isPreroll = cuePoint.getStartTime() == 0.0;
                    if (!isPreroll) {
                        list2.add(new TrackInfo(String.valueOf(cuePoint.getStartTime()), null, "Advertisement", "ads"));
                    }
                }
                ((WebPlayerController) controlsSink).setCues2(list2);
            }
        }

        // Progress events are not stored, so PAUSED, AD_PROGRESS, PAUSED still drops the second
        // PAUSED.
        if (adEvent.getType() != AdEventType.AD_PROGRESS) {
            lastEvent = adEvent;
        }
    }

    @Override
    public final void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
        // Listeners are attached before init so events raised during init reach this controller.
        streamManager = adsManagerLoadedEvent.getStreamManager();
        streamManager.addAdErrorListener(this);
        streamManager.addAdEventListener(this);

        streamManager.init();
    }

    public final void release() {
        // Each step checks for null, so release can run more than once. Clearing lastEvent keeps a
        // new stream's first events from being compared with the old stream's.
        inAdBreak = false;
        if (adsLoader != null) {
            adsLoader.contentComplete();
            adsLoader.removeAdErrorListener(this);
            adsLoader.removeAdsLoadedListener(this);
            adsLoader.release();
            adsLoader = null;
        }
        if (streamManager != null) {
            streamManager.destroy();
            streamManager = null;
        }
        unregisterListeners();
        AdsPlayerBridge player = videoStreamPlayer;
        if (player != null) {
            ((ProviderManager)player.adsContainer).listeners.remove(player);
        }
        lastEvent = null;
    }

    @Override
    public final void onPause() {
        final ImaAdTracker adTracker = tracker;
        // Only acts inside an ad break; marks the tracker as not playing, then emits a synthetic
        // PAUSED.
        if (adTracker != null && videoStreamPlayer != null && inAdBreak) {
            adTracker.isPlaying = false;
            onAdEvent(new CurrentAdEvent(this, AdEventType.PAUSED));
        }
    }

    /**
     * Playlist items, first frames and time updates all come to this controller; time updates
     * refresh playerHost.
     */
    public final void registerListeners() {
        ((EventDispatcher) playlistBus).addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        ((EventDispatcher) firstFrameBus).addListener(PlaybackEventType.FIRST_FRAME, this);
        ((EventDispatcher) timeBus).addListener(SeekEventType.TIME, this);
    }

    public final void unregisterListeners() {
        ((EventDispatcher) playlistBus).removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        ((EventDispatcher) firstFrameBus).removeListener(PlaybackEventType.FIRST_FRAME, this);
        ((EventDispatcher) timeBus).removeListener(SeekEventType.TIME, this);
    }

    @Override
    public final void onTime(AdRange playerHost) {
        this.playerHost = playerHost;
    }

    @Override
    public final void onFirstFrame() {
        controlsSink.getClass();
    }

    /**
     * Synthetic event for lifecycle pause and resume; it carries only a type, and its ad is looked
     * up when asked.
     */
    public final class CurrentAdEvent implements AdEvent {

        public final ImaDaiController controller;
        public final AdEventType type;

        public CurrentAdEvent(ImaDaiController controller, AdEventType type) {
            this.controller = controller;
            this.type = type;
        }

        @Override
        public final Ad getAd() {
            // Asks the stream manager for its current ad on every call, so streamManager must be
            // set when onAdEvent reads it.
            return controller.streamManager.getCurrentAd();
        }

        @Override
        public final Map<String, String> getAdData() {
            return null;
        }

        @Override
        public final AdEventType getType() {
            return type;
        }
    }

    public interface Marker {}
}
