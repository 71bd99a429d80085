/*
 * Listens for buffer changes, setup and errors. Setup and errors clear the cue lists and the last
 * position, and setup also stores the new player. Each buffer update turns the loaded percentage
 * into a buffered position and selects every cue whose offset lies in the span covered since the
 * last update. A selected cue is dispatched through both dispatchers, or it is queued in
 * pendingCues while not ready.
 */
package hls;

import core.AdContext;

import ads.AdError2;
import ads.AdLocation;
import ads.AdPoint;

import app.event.dispatch.PlayerEventDispatcher;
import app.event.dispatch.MetaEventDispatcher;
import app.event.dispatch.SetupEventDispatcher;
import app.event.dispatch.TimelineEventDispatcher;

import app.events2.BufferChangeEvent;
import app.events2.ErrorEvent;

import app.playback.meta.OffsetProvider;

import events.BufferEventType;
import events.MetadataEventType;
import events.PlaybackEventType;
import events.SetupEventType;

import java.util.ArrayList;

import setup.SessionListener;
import setup.SetupEvent;

/**
 * Emits the metadata cues whose offsets fall inside the newly buffered range.
 */
public final class MetadataCueEmitter implements SessionListener, BufferChangeEvent, ErrorEvent {
    public final MetaEventDispatcher primaryEvents;
    public final MetaEventDispatcher secondaryEvents;
    public AdContext player;
    public ArrayList cues;
    public ArrayList pendingCues;
    /**
     * -1 lies below any buffered position built from a non-negative percentage and duration, so
     * the first update counts as forward and also covers offset 0.
     */
    public double lastPosition = -1.0D;
    public boolean ready = false;

    public MetadataCueEmitter(MetaEventDispatcher primaryEvents,
                              MetaEventDispatcher secondaryEvents,
                              TimelineEventDispatcher timelineEvents,
                              SetupEventDispatcher setupEvents,
                              PlayerEventDispatcher errorEvents
    ) {
        super();
        this.primaryEvents = primaryEvents;
        this.secondaryEvents = secondaryEvents;

        // The lists exist before the listeners are registered, so an early event finds them.
        reset();

        timelineEvents.addListener(BufferEventType.BUFFER_CHANGE, (BufferChangeEvent) this);
        setupEvents.addListener(SetupEventType.SETUP, (SessionListener) this);
        errorEvents.addListener(PlaybackEventType.ERROR, (ErrorEvent) this);
    }

    @Override
    public final void onError(AdError2 error) {
        reset();
    }

    public final void reset() {
        cues = new ArrayList();
        pendingCues = new ArrayList();
        ready = false;
        lastPosition = -1.0D;
    }

    /**
     * Both bounds are inclusive, and each cue is tested once per call, in list order.
     */
    public final void emitCuesInRange(double rangeStart, double rangeEnd) {
        int cueCount = cues.size();

        int i;
        for (i = 0; i < cueCount; ++i) {
            OffsetProvider cue = (OffsetProvider) cues.get(i);
            if (rangeStart <= (double) cue.getOffset() && (double) cue.getOffset() <= rangeEnd) {
                emitCue(cue);
            }
        }
    }


    public final void emitCue(OffsetProvider cue) {
        if (!ready) {
            pendingCues.add(cue);
        } else {
            AdLocation cueEvent = new AdLocation(player, cue);
            // The primary and secondary dispatchers receive the same event object, primary first.
            primaryEvents.dispatch(MetadataEventType.METADATA_CUE_PARSED, cueEvent);
            secondaryEvents.dispatch(MetadataEventType.METADATA_CUE_PARSED, cueEvent);
        }
    }

    @Override
    public final void onSetup(SetupEvent setupEvent) {
        reset();

        player = (AdContext) setupEvent.player;
    }

    @Override
    public final void onBufferChange(AdPoint e) {
        int loaded = e.index;
        double position = e.x;
        double duration = e.y;
        // index is read as a percentage: 50 with a duration of 120 gives 60.0.
        double bufferedPosition = loaded / 100.0D * duration;
        boolean isMovingForward = bufferedPosition > lastPosition;
        boolean isSeeking = bufferedPosition < lastPosition;
        // An unchanged buffered position matches neither branch, so nothing is emitted.
        if (isMovingForward) {
            emitCuesInRange(lastPosition, bufferedPosition);
        } else if (isSeeking) {
            // After a drop, for example lastPosition 60 to buffered 45 with position 30, cues from
            // 30 to 45 are emitted.
            emitCuesInRange(position, bufferedPosition);
        }
        lastPosition = bufferedPosition;
    }
}
