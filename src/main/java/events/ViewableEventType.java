/*
 * A single-constant enum that ties the "viewable" event name to ViewableEvent. Both are returned
 * through the PlayerEventType getters from the two fields the constructor sets.
 */
package events;

import ads.PlayerEvent;

import app.events2.ViewableEvent;

/**
 * Enumeration of a viewable event
 */
public enum ViewableEventType implements PlayerEventType {
    VIEWABLE("viewable", ViewableEvent.class);

    public String eventName;
    public Class<? extends PlayerEvent> eventClass;


    ViewableEventType(String eventName, Class<? extends PlayerEvent> eventClass) {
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
