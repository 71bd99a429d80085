/*
 * Pairs the session event names "open", "close" and "play" with session event classes. The
 * constructor stores both, and the final getters expose them via PlayerEventType. The same names
 * appear in OpenCloseEventType and PlaybackEventType, so the enum type, not the name, tells them
 * apart.
 */
package events;

import ads.PlayerEvent;

import app.events2.SessionCloseEvent;
import app.events2.SessionOpenEvent;
import app.events2.SessionPlayEvent;

/**
 * Enumeration of Session Events
 */
public enum SessionEventType implements PlayerEventType {
    OPEN("open", SessionOpenEvent.class),
    CLOSE("close", SessionCloseEvent.class),
    PLAY("play", SessionPlayEvent.class);

    public String eventName;
    public Class<? extends PlayerEvent> eventClass;

    SessionEventType(String eventName, Class<? extends PlayerEvent> eventClass) {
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
