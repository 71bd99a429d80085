/*
 * Polls the player for its position and duration and dispatches them as a TIME event to each
 * SeekEventDispatcher, rescheduling itself on the handler. Ad breaks with code 1 pause the loop
 * until a matching end, errors cancel the pending tick, and setup lifts a suspension without
 * restarting the loop.
 */
package player.bridge;

import android.os.Handler;

import androidx.annotation.NonNull;

import app.event.dispatch.AdEventDispatcher;
import app.event.dispatch.PlayerEventDispatcher;
import app.event.dispatch.SeekEventDispatcher;
import app.event.dispatch.SetupEventDispatcher;
import app.events2.AdBreakEndEvent;
import app.events2.AdBreakStartEvent;
import app.events2.ErrorEvent;
import app.playback.hls.PlayerController;
import events.AdEventType;
import events.PlaybackEventType;
import events.SeekEventType;
import events.SetupEventType;
import ads.AdCode;
import ads.AdCount;
import ads.AdError2;
import ads.AdRange;
import setup.SessionListener;
import setup.SetupEvent;

/**
 * Posts playback time to every SeekEventDispatcher about every 50 ms and stops during ad breaks
 * and after errors.
 */
public final class TimePositionReporter implements SessionListener, AdBreakEndEvent, AdBreakStartEvent, ErrorEvent {

    /**
     * Must be assigned before tick runs, because tick reads controller.player without a null check
     * on controller.
     */
    public PlayerController player;
    public final Handler handler;
    /**
     * positionTicker is the runnable that tick cancels and reposts on the handler.
     */
    public final androidx.activity.DispatchTask positionTicker = new androidx.activity.DispatchTask(this, 6);
    public final SeekEventDispatcher[] listeners;
    public boolean tickSuspended = false;

    public TimePositionReporter(@NonNull Handler handler,
                                @NonNull SeekEventDispatcher[] listeners,
                                @NonNull AdEventDispatcher adEventDispatcher,
                                @NonNull PlayerEventDispatcher playbackEventDispatcher,
                                @NonNull SetupEventDispatcher setupEventDispatcher) {
        this.listeners = listeners;
        this.handler = handler;
        adEventDispatcher.addListener(AdEventType.AD_BREAK_START, this);
        adEventDispatcher.addListener(AdEventType.AD_BREAK_END, this);
        playbackEventDispatcher.addListener(PlaybackEventType.ERROR, this);
        setupEventDispatcher.addListener(SetupEventType.SETUP, this);
    }

    @Override
    public void onError(@NonNull AdError2 event) {
        handler.removeCallbacks(positionTicker);
    }

    @Override
    public void onAdBreakStart(@NonNull AdCode event) {
        // Only code 1 suspends ticking; other codes leave the loop running.
        if (event.code == 1) {
            handler.removeCallbacks(positionTicker);
            tickSuspended = true;
        }
    }

    public void tick() {
        // A suspended tick returns without reposting, which ends the loop until tick is called
        // again.
        if (tickSuspended) {
            return;
        }

        // Cancelling first keeps at most one pending ticker on the handler.
        handler.removeCallbacks(positionTicker);

        AdRange positionEvent = null;
        PlayerController controller = this.player;
        if (controller.player != null) {
            // Milliseconds become seconds: a position of 2500 and duration of 60000 give start 2.5
            // and end 60.0.
            positionEvent = new AdRange(controller.currentMedia, controller.getPosition() / 1000.0, controller.getDuration() / 1000.0);
        }

        if (positionEvent != null) {
            for (SeekEventDispatcher dispatcher : this.listeners) {
                dispatcher.dispatch(SeekEventType.TIME, positionEvent);
            }
        }

        // The tick reposts even when the player is null, so polling resumes once a player appears.
        handler.postDelayed(positionTicker, 50);
    }


    @Override
    public void onSetup(@NonNull SetupEvent sessionEvent) {
        // This clears the flag but does not call tick.
        tickSuspended = false;
    }


    @Override
    public void onAdBreakEnd(@NonNull AdCount event) {
        // Ticking restarts here only for audio files; otherwise the flag is cleared and the next
        // tick must come from elsewhere.
        if (event.count == 1) {
            tickSuspended = false;
            PlayerController controller = this.player;
            if (controller != null && controller.isAudioFile()) {
                tick();
            }
        }
    }
}
