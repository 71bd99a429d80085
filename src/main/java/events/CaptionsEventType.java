/*
 * Names the three caption events and pairs each with a PlayerEvent subclass. The constructor
 * stores both values and the final getters return them, so code written against PlayerEventType
 * handles captions like any other category.
 */
package events;

import ads.PlayerEvent;

import app.events2.CaptionTextEvent;
import app.events2.CaptionsChangedEvent;
import app.events2.CaptionsListEvent;

/**
 * Enumeration of all Caption Events
 */
public enum CaptionsEventType implements PlayerEventType {
    /**
     * values() returns these three constants in this declared order.
     */
    CAPTIONS_LIST("captionsList", CaptionsListEvent.class),
    CAPTIONS_CHANGED("captionsChanged", CaptionsChangedEvent.class),
    CAPTION_TEXT("captionText", CaptionTextEvent.class);

    public String eventName;
    public Class<? extends PlayerEvent> eventClass;

    CaptionsEventType(String eventName, Class<? extends PlayerEvent> eventClass) {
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
