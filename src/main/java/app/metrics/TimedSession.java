/*
 * Session whose start time is captured at construction from elapsedRealtime. recordDuration stores
 * the duration and, depending on the name, copies it into attributes: "se" gets "sst" plus the OS
 * release as "sov", "ss" gets "sff", and any other name gets none.
 */
package app.metrics;

import android.os.Build;
import android.os.SystemClock;

public final class TimedSession extends Session {
    /**
     * Milliseconds to subtract from the raw span; TimingListener.accumulateElapsed adds to it and
     * PlaybackReporter.endTimer subtracts it.
     */
    public long accumulatedMs;
    public long durationMs;
    public long startedAt;

    public TimedSession(String name) {
        super(name);
        this.startedAt = SystemClock.elapsedRealtime();
    }

    public final void recordDuration(long duration) {
        this.durationMs = duration;
        String name = this.name;
        if (!name.equals("se")) {
            if (name.equals("ss")) {
                // A duration of 3000 is stored as the string "3000" under "sff".
                String firstFrame = String.valueOf(this.durationMs);
                this.attributes.put("sff", firstFrame);
                return;
            }
            return;
        }
        String setupTime = String.valueOf(this.durationMs);
        this.attributes.put("sst", setupTime);
        String release = Build.VERSION.RELEASE;
        this.attributes.put("sov", release);
    }
}
