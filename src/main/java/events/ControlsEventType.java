/*
 * Names the three controls events (controls, display click and controlbar visibility) and pairs
 * each with a PlayerEvent subclass. The constructor stores both values in public fields, and the
 * final getters return them for code written against PlayerEventType.
 */
package events;

import ads.PlayerEvent;

import app.events2.ControlbarVisibilityEvent;
import app.events2.ControlsEvent;
import app.events2.DisplayClickEvent;

/**
 * Enumeration of all Controls Events
 */
public enum ControlsEventType implements PlayerEventType {
    CONTROLS("controls", ControlsEvent.class),
    DISPLAY_CLICK("displayClick", DisplayClickEvent.class),
    CONTROLBAR_VISIBILITY("controlbarVisibility", ControlbarVisibilityEvent.class);

    public String eventName;
    public Class<? extends PlayerEvent> eventClass;

    ControlsEventType(String eventName, Class<? extends PlayerEvent> eventClass) {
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
