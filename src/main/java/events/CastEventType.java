/*
 * A single-constant enum that gives callers the "cast" event name and the CastEvent class through
 * the PlayerEventType getters, which return the fields the constructor sets.
 */
package events;

import ads.PlayerEvent;

import app.events2.CastEvent;

/**
 * Enumeration of Cast Event
 */
public enum CastEventType implements PlayerEventType {
    CAST("cast", CastEvent.class);

    public String eventName;
    public Class<? extends PlayerEvent> eventClass;

    CastEventType(String eventName, Class<? extends PlayerEvent> eventClass) {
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
