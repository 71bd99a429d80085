// Stand-in for the SDK's position worker of its IMA ad player (missing from the tree), written from
// its caller: the ad player starts it while an ad plays and cancels it when the ad pauses, buffers or
// ends. While it runs it reports the session's position and duration, in seconds, to the ad's event
// tracker as the web player's adTime event.
package tracking;

import android.os.Handler;
import android.os.Looper;

import ads.ima.AdEventTracker;
import app.playback.MediaSessionHandle;
import app.playback.PlaybackSession;

public final class PositionTracker implements Runnable {
    private static final long INTERVAL_MS = 100L;

    public final MediaSessionHandle session;
    public final AdEventTracker tracker;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public PositionTracker(MediaSessionHandle session, AdEventTracker tracker) {
        this.session = session;
        this.tracker = tracker;
    }

    public void start() {
        handler.removeCallbacks(this);
        handler.post(this);
    }

    public void cancel() {
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        PlaybackSession playback = (PlaybackSession) session;
        long duration = playback.getDuration();
        // No tracker yet, or a duration not known yet (-1): nothing to report this time.
        if (tracker != null && duration != -1L) {
            tracker.sendAdTime(playback.getCurrentPosition() / 1000.0, duration / 1000.0);
        }
        handler.postDelayed(this, INTERVAL_MS);
    }
}
