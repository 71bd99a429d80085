/*
 * Names the setup, ready and setup-error events and pairs each with a class extending PlayerEvent.
 * The constructor stores both values, and the final getters return them through PlayerEventType.
 */
package events;

import ads.PlayerEvent;

import app.events2.ReadyEvent;
import app.events2.SetupErrorEvent;

import setup.SessionListener;

/**
 * Enumeration for Setup Events
 */
public enum SetupEventType implements PlayerEventType {
    SETUP("setup", SessionListener.class),
    READY("ready", ReadyEvent.class),
    SETUP_ERROR("setupError", SetupErrorEvent.class);

    public String eventName;
    public Class<? extends PlayerEvent> eventClass;


    SetupEventType(String eventName, Class<? extends PlayerEvent> eventClass) {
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
