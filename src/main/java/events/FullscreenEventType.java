/*
 * A single-constant enum that maps the "fullscreen" event name to a class extending PlayerEvent.
 * The constructor stores both, and the PlayerEventType getters return them unchanged.
 */
package events;

import ads.PlayerEvent;

import app.events2.FullscreenListener2;

/**
 * Enumeration for Fullscreen Events
 */
public enum FullscreenEventType implements PlayerEventType {
    FULLSCREEN("fullscreen", FullscreenListener2.class);

    public String eventName;
    public Class<? extends PlayerEvent> eventClass;

    FullscreenEventType(String eventName, Class<? extends PlayerEvent> eventClass) {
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
