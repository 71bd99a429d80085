/*
 * Feeds player callbacks into a PlaybackReporter. A caption item sets the reporter's mediaId, page
 * load stores the WebView in the reporter's config slot, and a setup error is reported as code
 * 300. beginSetup and startRawTtff place TimedSessions in the reporter's timers map; markStart
 * records a time that accumulateElapsed later adds to every timer's accumulatedMs, which endTimer
 * subtracts from the measured duration.
 */
package app.metrics;

import android.os.SystemClock;
import android.webkit.WebView;

import app.events2.CaptionsListener;
import app.events2.SetupErrorEvent;
import app.playback.hls.PlayerController;
import app.webview.PlayerWebViewClient;

import ads.AdIndexedItem;
import ads.AdNamedCode;

import java.util.Iterator;
import java.util.Map;

public final class TimingListener implements CaptionsListener, SetupErrorEvent, TimingEvents, PlayerController.Callback, PlayerWebViewClient.PageLoadListener {
    public final PlaybackReporter reporter;
    /**
     * Zero means markStart has not run yet, and then accumulateElapsed adds nothing.
     */
    public long startTime;
    public boolean active = false;

    public TimingListener(PlaybackReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public final void onCaptions(AdIndexedItem adIndexedItem) {
        PlaybackReporter playbackReporter = this.reporter;
        // Assumes the item and its inner item are non-null; later errors and session payloads
        // carry this id.
        String mediaId = adIndexedItem.item.mediaId;
        playbackReporter.mediaId = mediaId;
    }

    @Override
    public final void onPageLoaded(WebView webView) {
        this.reporter.config.value = webView;
    }

    @Override
    public final void onSetupError(AdNamedCode adNamedCode) {
        this.reporter.reportError(300, adNamedCode.name);
    }

    @Override
    public final void markStart() {
        this.startTime = SystemClock.elapsedRealtime();
    }

    @Override
    public final void beginSetup() {
        PlaybackReporter playbackReporter = this.reporter;
        TimedSession timedSession = new TimedSession("se");
        // Replaces any earlier "se" timer, restarting the setup measurement from now.
        playbackReporter.timers.put("se", timedSession);
    }

    @Override
    public final void accumulateElapsed() {
        // startTime is not reset here, so each call adds the whole span since the last markStart.
        if (this.startTime > 0) {
            // With markStart at 2000 and a call at 5000, each timer's accumulatedMs grows by 3000.
            long elapsed = SystemClock.elapsedRealtime() - this.startTime;
            Iterator it = this.reporter.timers.entrySet().iterator();
            while (it.hasNext()) {
                ((TimedSession) ((Map.Entry) it.next()).getValue()).accumulatedMs += elapsed;
            }
        }
    }

    public final void startRawTtff() {
        this.active = false;
        PlaybackReporter playbackReporter = this.reporter;
        TimedSession timedSession = new TimedSession("raw-ttff");
        playbackReporter.timers.put("raw-ttff", timedSession);
        // Dropping this timer removes it from later accumulation and makes endTimer for that name
        // do nothing.
        this.reporter.timers.remove("ima-ttff-exclusion");
    }
}
