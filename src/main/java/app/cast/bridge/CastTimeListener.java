/*
 * Bridges remote Cast playback to the web player and to local event listeners. Progress callbacks
 * become TIME events on two dispatchers plus a triggerTime script. Status callbacks map remote
 * player states to setState calls or to completion and next-item scripts. Status handling also
 * turns progress updates on and off: every accepted status update unregisters the listener, and
 * only the state-2 branch registers it again on a 100 ms timer. The paused flag and lastState are
 * shared between these paths.
 */
package app.cast.bridge;

import com.google.android.gms.cast.MediaInfo;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import ads.AdRange;
import castmedia.MediaStatus;
import app.event.dispatch.EventDispatcher;
import app.event.dispatch.TypedListener;
import events.SeekEventType;
import core.AdContext;
import core.MediaPlayer;
import player.bridge.PlaybackStateTracker;
import preconditions.ThreadCheck;
import remote.ProgressTimer;
import remote.RemoteClient;

public final class CastTimeListener extends RemoteClient.ProgressListener implements RemoteClient.StatusListener {
    /**
     * Holds the last remote state that passed the duplicate check and starts at 0.
     */
    public int lastState = 0;
    public boolean paused;
    public final RemoteClient remotePlayer;
    public final CastStateSender stateSender;
    public final TypedListener<SeekEventType> timeEvents;
    public final TypedListener<SeekEventType> positionEvents;
    public final AdContext sourceInfo;

    public CastTimeListener(RemoteClient remotePlayer, CastStateSender appState, TypedListener<SeekEventType> timeEvents, TypedListener<SeekEventType> positionEvents, AdContext sourceInfo) {
        this.remotePlayer = remotePlayer;
        this.stateSender = appState;
        this.sourceInfo = sourceInfo;
        this.timeEvents = timeEvents;
        this.positionEvents = positionEvents;
        // Registers itself at construction. A status update that gets past the duplicate check
        // stops its progress updates until the remote player plays again.
        remotePlayer.addListener(this);
    }

    @Override
    public final void onProgressUpdate(long progressMs, long durationMs) {
        final SeekEventType type = SeekEventType.TIME;
        // Playhead and stream duration are read from the client here, while the callback's own
        // values feed the progress in seconds.
        long playhead = remotePlayer.getStreamPosition();
        RemoteClient client = remotePlayer;
        long duration;
        synchronized (client.lock) {
            ThreadCheck.checkMainThread("Must be called from the main thread.");
            duration = client.channel.getStreamDuration();
        }
        // Milliseconds become seconds as doubles, so 1500 ms gives 1.5.
        double progress = progressMs / 1000D;
        double totalDuration = durationMs / 1000D;

        ((EventDispatcher) timeEvents).dispatch(type, new AdRange(sourceInfo, progress, totalDuration));

        JSONObject adTime = new JSONObject();
        try {
            adTime.put("start", playhead);
            // When the channel reports a duration of 0, end falls back to the callback's duration
            // in seconds.
            adTime.put("end", duration == 0 ? totalDuration : duration);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String adBreaksUpdate = "triggerTime(" + progress + "," + totalDuration + "," + adTime.toString() + ");";
        stateSender.bridge.e(
            String.format("playerInstance.plugins.casting.%s", adBreaksUpdate),
            true,
            true
        );
        ((EventDispatcher) positionEvents).dispatch(type, new AdRange(sourceInfo, progress, totalDuration));
    }

    /**
     * Forwards changes of the remote player state to the web player.
     */
    @Override
    public final void onStatusUpdate() {
        remotePlayer.getMediaStatus();

        int state = remotePlayer.getPlayerState();
        // Repeats of the same state are ignored, except state 1, which is handled every time: 2
        // followed by 2 drops the second, while 1 followed by 1 handles both.
        if (lastState == state && state != 1) {
            return;
        }

        lastState = state;
        // Progress stops on every accepted update, and only the state-2 branch below adds it back.
        remotePlayer.removeProgressListener(this);

        // While paused the state is recorded and progress updates stopped, but nothing is forwarded.
        if (paused) {
            return;
        }

        if (state == 1) {
            RemoteClient client = remotePlayer;
            int mediaState;
            synchronized (client.lock) {
                ThreadCheck.checkMainThread("Must be called from the main thread.");
                MediaStatus status = client.getMediaStatus();
                mediaState = status != null ? status.playerState : 0;
            }
            // Only a media-status player state of 1 counts as finished. With no media status the
            // state reads as 0, and setState is sent instead.
            if (mediaState == 1) {
                // trigger -complete
                stateSender.bridge.e(
                    "playerInstance.plugins.casting." + "triggerComplete();",
                    true,
                    true
                );

                PlaybackStateTracker playbackState = ((MediaPlayer) (this.sourceInfo)).playbackState;
                // With currentIndex 2 and three audio tracks, nextItem is 3, equal to the size, so
                // the playlist completes. With currentIndex 0 the web player is told to play item
                // 1.
                int nextItem = playbackState.currentIndex + 1;

                if (nextItem == playbackState.audioTracks.size()) {
                    // report the full duration as progress before completing the playlist
                    MediaInfo mediaInfo = remotePlayer.getMediaStatus().mediaInfo;
                    // The value is passed as both progress and duration, so the final triggerTime
                    // shows progress equal to duration.
                    long duration = mediaInfo.e;
                    onProgressUpdate(duration, duration);

                    stateSender.bridge.e(
                        "playerInstance.plugins.casting." + "triggerPlaylistComplete();",
                        true,
                        true
                    );

                } else {
                    String script = "playlistItem(" + nextItem + ");";
                    stateSender.bridge.e(
                        String.format("playerInstance.plugins.casting.%s", script),
                        true,
                        true
                    );
                }
            } else {
                stateSender.sendState(1);
            }
        } else {
            // Remote states map to web states as 4 to 2, 2 to 3 and 3 to 4, and any other value
            // sends nothing.
            if (state == 4) {
                stateSender.sendState(2);
            } else if (state == 2) {
                stateSender.sendState(3);

                // register for progress updates every 100 ms
                RemoteClient client = remotePlayer;
                ThreadCheck.checkMainThread("Must be called from the main thread.");
                // Registration is skipped if this listener already has a timer, so no duplicate is
                // added.
                if (!client.progressListeners.containsKey(this)) {
                    ConcurrentHashMap timers = client.progressTimers;
                    Long interval = 100L;
                    ProgressTimer timer = (ProgressTimer) timers.get(interval);
                    if (timer == null) {
                        timer = new ProgressTimer(client);
                        client.progressTimers.put(interval, timer);
                    }
                    timer.listeners.add(this);
                    client.progressListeners.put(this, timer);
                    // The tick starts only if the client is already playing, and removing pending
                    // callbacks first keeps a single tick in flight.
                    if (client.isPlaying()) {
                        timer.client.handler.removeCallbacks(timer.tick);
                        timer.running = true;
                        timer.client.handler.postDelayed(timer.tick, timer.intervalMs);
                    }
                }

                // Entering state 2 also marks the local time provider as playing and the controls
                // as visible.
                PlaybackStateTracker tracker = ((MediaPlayer) (this.sourceInfo)).playbackState;
                ((MediaPlayer) (this.sourceInfo)).viewModels.timeProvider.playing = true;
                tracker.controlsVisible = true;
            } else if (state == 3) {
                stateSender.sendState(4);
            }
        }
    }
}
