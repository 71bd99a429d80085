/*
 * Lists the playback events, each paired with a class extending PlayerEvent: play, pause,
 * buffering, idle, completion, first frame, errors, warnings and rate changes. The constructor
 * stores the name and class, and the final getters return them to code written against
 * PlayerEventType. The name "play" also appears in SessionEventType, so a lookup by name must also
 * know which enum it targets.
 */
package events;

import ads.PlayerEvent;

import app.events2.AdBreakListener;
import app.events2.BufferEvent;
import app.events2.CompleteEvent;
import app.events2.ErrorEvent;
import app.events2.FirstFrameEvent;
import app.events2.IdleEvent;
import app.events2.PauseEvent;
import app.events2.PlaybackRateChangedEvent;
import app.events2.WarningEvent;

/**
 * Enumeration of all playback related events.
 */
public enum PlaybackEventType implements PlayerEventType {
    PLAY("play", AdBreakListener.class),
    PAUSE("pause", PauseEvent.class),
    BUFFER("buffer", BufferEvent.class),
    IDLE("idle", IdleEvent.class),
    COMPLETE("complete", CompleteEvent.class),
    FIRST_FRAME("firstFrame", FirstFrameEvent.class),
    ERROR("error", ErrorEvent.class),
    WARNING("warning", WarningEvent.class),
    PLAYBACK_RATE_CHANGED("playbackRateChanged", PlaybackRateChangedEvent.class);

    public String eventName;
    public Class<? extends PlayerEvent> eventClass;

    PlaybackEventType(String eventName, Class<? extends PlayerEvent> eventClass) {
        this.eventName = eventName;
        this.eventClass = eventClass;
    }

    @Override
    public final String getEventName() {
        return eventName;
    }

    @Override
    public final Class<? extends PlayerEvent> getEventClass() {
        return eventClass;
    }
}
