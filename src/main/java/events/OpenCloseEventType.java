/*
 * Pairs the "open" and "close" event names with PlayerEvent subclasses, exposed through the
 * PlayerEventType getters. SessionEventType uses the same two names with different classes, so a
 * name string alone does not tell which enum it belongs to.
 */
package events;

import ads.PlayerEvent;

import app.events2.CloseEvent;
import app.events2.OpenEvent;

/**
 * Enumeration of Open and Close Events
 */
public enum OpenCloseEventType implements PlayerEventType {
    OPEN("open", OpenEvent.class),
    CLOSE("close", CloseEvent.class);

    public String eventName;
    public Class<? extends PlayerEvent> eventClass;

    OpenCloseEventType(String eventName, Class<? extends PlayerEvent> eventClass) {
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
