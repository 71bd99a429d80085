/*
 * Names the seek, seeked and time events and pairs each with a PlayerEvent subclass. The
 * constructor stores the name and class, and the final getters expose them through
 * PlayerEventType.
 */
package events;

import ads.PlayerEvent;

import app.events2.SeekEvent;
import app.events2.SeekedEvent;
import app.events2.TimeEvent;

/**
 * Enumeration of Seek based events
 */
public enum SeekEventType implements PlayerEventType {
    SEEK("seek", SeekEvent.class),
    SEEKED("seeked", SeekedEvent.class),
    TIME("time", TimeEvent.class);

    public String eventName;
    public Class<? extends PlayerEvent> eventClass;

    SeekEventType(String eventName, Class<? extends PlayerEvent> eventClass) {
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
