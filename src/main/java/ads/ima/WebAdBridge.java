/*
 * Exposes an ad-control interface to a WebView's JavaScript and turns its calls into work on a
 * Handler: ad requests, VMAP loading, init, playback, mute, pause, skip, destroy and discarding ad
 * breaks are each posted as a task holding this bridge. setCues is the one call that runs at once,
 * turning float values into ad cue TrackInfo entries for the WebPlayerController. The public
 * fields are the shared state those tasks and AdErrorForwarder read, including the ad player, ads
 * controller and error handler.
 */
package ads.ima;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import ad.json.VastAdJson;
import app.data.TrackInfo;
import app.event.dispatch.AdEventDispatcher;
import app.event.dispatch.TypedListener;
import app.event.dispatch.ViewableEventDispatcher;
import app.dalvidex.CallbackHub;
import app.media.model.MediaItem;
import app.playback.ExoPlaybackController;
import app.playback.MediaLoader;
import app.playback.hls.PlayerLifecycleObserver;
import app.webview.DisposableWebView;
import events.AdEventType;
import events.ViewableEventType;
import player.bridge.AdConfig;
import player.bridge.AdEvents;
import player.bridge.ScriptExecutor;
import player.bridge.PlaybackStateTracker;
import player.bridge.WebPlayerController;
import schedule.AdScheduleParser;
import views.AdViewHolder;

import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;

import java.util.ArrayList;
import java.util.Collections;

public final class WebAdBridge {

    public final Context context;
    public final LifecycleEventDispatcher lifecycle;
    public final Handler handler;
    /**
     * Holds the ScriptExecutor passed to the constructor; AdErrorForwarder sends JavaScript
     * strings through it.
     */
    public final androidx.activity.result.c_2 resultLauncher;
    public final ViewGroup container;
    public final AdViewHolder contentHolder;
    public final WebViewTracker hierarchyTracker;
    public final MediaLoader mediaLoader;
    public final AdEvents cueSink;
    public final AdConfig configHolder;
    public final TypedListener<ViewableEventType> listeners;
    public final TypedListener<AdEventType> callbacks;
    public final AdScheduleParser scheduler;
    public final VastAdJson tracker;
    public final ImaSdkFactory sdkFactory;

    /**
     * The fields from here to adErrorHandler are left null by the constructor, so code reading
     * them must allow for null.
     */
    public ImaSdkSettings sdkSettings;
    public ImaVideoAdPlayer player;
    public PlayerLifecycleObserver playerHolder;
    public AdsController adRequestSender;
    public AdEventTracker adErrorHandler;
    public AdErrorForwarder errorListener;
    public CallbackHub config;

    public WebAdBridge(
        Context context,
        LifecycleEventDispatcher lifecycle,
        DisposableWebView contentWebView,
        Handler handler,
        ScriptExecutor resultLauncher,
        ViewGroup container,
        AdViewHolder contentHolder,
        WebViewTracker hierarchyTracker,
        ExoPlaybackController mediaLoader,
        WebPlayerController cueSink,
        PlaybackStateTracker configHolder,
        ViewableEventDispatcher listeners,
        AdEventDispatcher callbacks,
        AdScheduleParser scheduler,
        VastAdJson tracker,
        ImaSdkFactory sdkFactory,
        PlayerLifecycleObserver playerHolder,
        CallbackHub config) {

        this.context = context;
        this.lifecycle = lifecycle;
        this.handler = handler;
        this.resultLauncher = resultLauncher;
        this.container = container;
        this.contentHolder = contentHolder;
        this.hierarchyTracker = hierarchyTracker;
        this.mediaLoader = mediaLoader;
        this.cueSink = cueSink;
        this.configHolder = configHolder;
        this.listeners = listeners;
        this.callbacks = callbacks;
        this.scheduler = scheduler;
        this.tracker = tracker;
        this.sdkFactory = sdkFactory;
        this.playerHolder = playerHolder;
        this.config = config;

        // Posting means this task runs later on the handler's looper, not inside the constructor.
        handler.post(new androidx.media3.exoplayer.audio.f_2(5, this, contentWebView));
        this.errorListener = new AdErrorForwarder(this);
    }

    // Wraps each ad tag in its own media item and hands them to the ads controller.
    public void requestAdTags(boolean autoPlay, String[] tagUrls) {
        ArrayList<MediaItem> items = new ArrayList<>(tagUrls.length);
        for (String url : tagUrls) {
            MediaItem.Builder builder = new MediaItem.Builder();
            // Each media item carries a single-entry tag list holding its one URL, with an empty
            // type.
            String[] urlArray = {url};
            ArrayList tags = new ArrayList<>();
            Collections.addAll(tags, urlArray);
            builder.tags = tags;
            builder.type = "";
            items.add(new MediaItem(builder));
        }
        // With no ads controller set, the built items are dropped and no request is made.
        if (adRequestSender != null) {
            adRequestSender.requestAds(items, autoPlay, true);
        }
    }

    @JavascriptInterface
    public void requestAds(String adTagUrlJson, boolean autoPlay) {
        // WebView calls @JavascriptInterface methods on its own background thread, so the work is
        // posted to the handler instead of running here.
        handler.post(new AdsLoadTask(this, adTagUrlJson, autoPlay));
    }

    @JavascriptInterface
    public void requestVmap(String vmapUrl) {
        handler.post(new androidx.media3.exoplayer.audio.g_2(4, this, vmapUrl));
    }

    @JavascriptInterface
    public void init(String configJson, String pluginName) {
        handler.post(new androidx.emoji2.text.g_2(this, 3, configJson, pluginName));
    }

    @JavascriptInterface
    public void playAd(String[] tagUrls) {
        handler.post(new androidx.media3.exoplayer.audio.m_2(5, this, tagUrls));
    }

    @JavascriptInterface
    public void setCues(float[] scheduleCode) {
        // One cue per value, keyed by its string form, so 30.0f becomes "30.0" with the labels
        // "Advertisement" and "ads"; unlike the other calls, this runs on the calling thread.
        ArrayList<TrackInfo> cues = new ArrayList<>(scheduleCode.length);
        for (float value : scheduleCode) {
            cues.add(new TrackInfo(String.valueOf(value), null, "Advertisement", "ads"));
        }
        ((WebPlayerController) cueSink).setCues2(cues);
    }

    @JavascriptInterface
    public void mute(boolean muted) {
        // The muted flag is handed to an AdPauseTask that runs on the handler.
        handler.post(new AdPauseTask(this, muted));
    }

    @JavascriptInterface
    public void pauseAd(boolean pause) {
        // The pause flag is handed to an AdPlaybackTask that runs on the handler.
        handler.post(new AdPlaybackTask(this, pause));
    }

    @JavascriptInterface
    public void skipAd() {
        handler.post(new androidx.emoji2.text.m_2(this, 3));
    }

    @JavascriptInterface
    public void destroy() {
        handler.post(new androidx.media3.exoplayer.dash.c_2(this, 4));
    }

    @JavascriptInterface
    public void discardAdBreak() {
        handler.post(new androidx.media3.exoplayer.video.b_2(this, 5));
    }
}
