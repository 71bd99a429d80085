// Stand-in for the Cast framework's remote media client (not served; package remote), the control of
// what a receiver plays. A cast device is a device: none is connected in this build, so the client is
// not ready, holds no media status unless one is set, and only records the requests sent to it.
package remote;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import castmedia.MediaStatus;
import pending.PendingCall;
import seeking.SeekRequest;

public class RemoteClient {
    /** Told when the receiver's status or queue changes. */
    public abstract static class Callback {
        public void onStatusUpdated() {
        }

        public void onQueueStatusUpdated() {
        }
    }

    /** Told when the receiver's status changes. */
    public interface StatusListener {
        void onStatusUpdate();
    }

    /** Told the stream position and duration, in ms, at the interval it registered for. */
    public abstract static class ProgressListener {
        public abstract void onProgressUpdate(long progressMs, long durationMs);
    }

    /** The media channel: the live range end (0 when not live) and the stream duration. */
    public static final class MediaChannel {
        public final RemoteClient client;
        public long liveRangeEnd;

        public MediaChannel(RemoteClient client) {
            this.client = client;
        }

        public long getLiveRangeEnd() {
            return liveRangeEnd;
        }

        public long getStreamDuration() {
            return client.getStreamDuration();
        }
    }

    public final Object lock = new Object();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final MediaChannel channel = new MediaChannel(this);
    public final List<Object> listeners = new ArrayList<>();
    public final Map<ProgressListener, ProgressTimer> progressListeners = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<Long, ProgressTimer> progressTimers = new ConcurrentHashMap<>();
    public final List<Object> sentRequests = new ArrayList<>();
    public boolean ready;
    public MediaStatus mediaStatus;
    public long liveRangeStart;
    public long streamPositionMs;

    public static void logNotReady() {
        Log.w("RemoteClient", "Not connected to a cast receiver");
    }

    /** The result a request gets when no receiver is connected: failed at once. */
    public static PendingCall createNotReadyResult() {
        PendingCall call = new PendingCall();
        call.setResult(new Status(1));
        return call;
    }

    public static void enqueue(RemoteRequest request) {
        request.client.sentRequests.add(request);
    }

    public final boolean isReady() {
        return ready;
    }

    public final MediaStatus getMediaStatus() {
        return mediaStatus;
    }

    public final boolean hasMediaSession() {
        return mediaStatus != null;
    }

    public final MediaInfo getMediaInfo() {
        return mediaStatus == null ? null : mediaStatus.mediaInfo;
    }

    /** 1 (idle) without a media status. */
    public final int getPlayerState() {
        return mediaStatus == null ? 1 : mediaStatus.playerState;
    }

    /** Player state 2 is playing. */
    public final boolean isPlaying() {
        return getPlayerState() == 2;
    }

    public final long getStreamDuration() {
        MediaInfo info = getMediaInfo();
        return info == null ? 0L : info.e;
    }

    public final long getStreamPosition() {
        return streamPositionMs;
    }

    public final long getLiveRangeStart() {
        return liveRangeStart;
    }

    public final void addListener(Callback callback) {
        listeners.add(callback);
    }

    public final void addListener(StatusListener listener) {
        listeners.add(listener);
    }

    public final void removeListener(StatusListener listener) {
        listeners.remove(listener);
    }

    public final void removeProgressListener(ProgressListener listener) {
        ProgressTimer timer = progressListeners.remove(listener);
        if (timer != null) {
            timer.listeners.remove(listener);
            if (timer.listeners.isEmpty()) {
                timer.running = false;
                handler.removeCallbacks(timer.tick);
            }
        }
    }

    /** Sends a pause; only logged when no receiver is connected. */
    public final void pause() {
        if (!ready) {
            logNotReady();
        } else {
            enqueue(new PauseRequest(this));
        }
    }

    /** Sends a seek; the result fails when no receiver is connected. */
    public final PendingCall seek(SeekRequest request) {
        PendingCall call = new PendingCall();
        if (ready) {
            sentRequests.add(request);
            streamPositionMs = request.positionMs;
            call.setResult(new Status(0));
        } else {
            call.setResult(new Status(1));
        }
        return call;
    }
}
