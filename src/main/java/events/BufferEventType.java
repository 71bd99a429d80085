/*
 * A single-constant enum that maps the "bufferChange" event name to BufferChangeEvent. Both values
 * are exposed through the PlayerEventType getters, which return the fields the constructor sets.
 */
package events;

import ads.PlayerEvent;

import app.events2.BufferChangeEvent;

/**
 * Enumeration of a Buffer Event
 */
public enum BufferEventType implements PlayerEventType {
    BUFFER_CHANGE("bufferChange", BufferChangeEvent.class);

    public String eventName;
    public Class<? extends PlayerEvent> eventClass;

    BufferEventType(String eventName, Class<? extends PlayerEvent> eventClass) {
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
