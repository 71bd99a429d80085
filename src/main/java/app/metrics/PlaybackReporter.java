/*
 * Builds metric payloads for player errors and timed sessions. timers maps a session name to its
 * TimedSession, sentEvents marks names already reported, and mediaId, once set, is attached as
 * "id" to each payload built. endTimer computes a session's duration and passes it to sendEvent;
 * reportException classifies an exception into a numeric code and passes it to reportError.
 */
package app.metrics;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.media3.common.ParserException;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer;

import schedule.AdScheduleParser;

import java.io.IOException;
import java.util.HashMap;

import errors.PlayerException;

public final class PlaybackReporter implements MetricsListener {
    public final Slot config;
    /**
     * Maps event name to Boolean.TRUE when that event must not be sent again; sendEvent returns
     * early for such names.
     */
    public final HashMap sentEvents;
    public final HashMap timers;
    public String mediaId = null;

    public PlaybackReporter(Slot slot) {
        this.config = slot;
        HashMap map = new HashMap();
        this.sentEvents = map;
        this.timers = new HashMap();
        // Requires KEYS to hold at least two entries, since the loop below indexes 0 and 1
        // unconditionally.
        String[] keys = AdScheduleParser.KEYS;
        // Only the first two keys are treated as already sent
        for (int i = 0; i < 2; i++) {
            map.put(keys[i], Boolean.TRUE);
        }
    }

    /**
     * Builds a payload with "sec" (code as string), optional "sem" (cleaned message) and optional
     * "id"; the map stays local to this method.
     */
    public final void reportError(int code, String message) {
        HashMap map = new HashMap();
        if (message != null && message.length() > 0) {
            // The prefix is 22 characters long, so substring(22) keeps what follows it: "Error
            // loading player: Setup failed" becomes "Setup failed".
            if (message.startsWith("Error loading player: ")) {
                message = message.substring(22);
            }
            // Caps the message at 64 characters; a null or empty message omits "sem" entirely.
            if (message.length() > 64) {
                message = message.substring(0, 64);
            }
            map.put("sem", message);
        }
        map.put("sec", String.valueOf(code));
        if (!TextUtils.isEmpty(this.mediaId)) {
            map.put("id", this.mediaId);
        }
    }

    /**
     * Duration excludes time added to accumulatedMs: started at 1000, ended at 6000 with 2000
     * accumulated gives 3000. An unknown name does nothing, and the timer stays in the map
     * afterwards.
     */
    public final void endTimer(String name) {
        long now = SystemClock.elapsedRealtime();
        HashMap map = this.timers;
        TimedSession timedSession = (TimedSession) map.get(name);
        if (timedSession != null) {
            timedSession.recordDuration((now - timedSession.startedAt) - timedSession.accumulatedMs);
            sendEvent(timedSession);
        }
    }

    public final void sendEvent(TimedSession timedSession) {
        String name = timedSession.name;
        // A missing entry or FALSE lets the event through; only TRUE suppresses it.
        if (this.sentEvents.get(name) != null && ((Boolean) this.sentEvents.get(name)).booleanValue()) {
            return;
        }
        if (!TextUtils.isEmpty(this.mediaId)) {
            timedSession.attributes.put("id", this.mediaId);
        }
        // Only "se" is marked as sent here, so a setup session is reported at most once while
        // other names can repeat.
        if (name.equals("se")) {
            this.sentEvents.put(name, Boolean.TRUE);
        }
    }

    public final void reportException(Exception exc) {
        Throwable cause = exc;
        // For an ExoPlaybackException the code is chosen from its cause; with no cause, every
        // instanceof test fails and the code is -1.
        if (exc instanceof ExoPlaybackException) {
            cause = exc.getCause();
        }
        // The message still comes from the outer exception first, even when the code is chosen
        // from its cause.
        String message = exc.getMessage();
        // Walk down the cause chain until a message is found
        for (Throwable current = exc; message == null && current.getCause() != null; ) {
            current = current.getCause();
            message = current.getMessage();
        }
        // First match wins: PlayerException 100, ParserException 105, IOException 106, decoder init 107,
        // IllegalArgumentException 108, otherwise -1.
        reportError(cause instanceof PlayerException ? 100 : cause instanceof ParserException ? 105 : cause instanceof IOException ? 106 : cause instanceof MediaCodecRenderer.DecoderInitializationException ? 107 : cause instanceof IllegalArgumentException ? 108 : -1, message);
    }
}
