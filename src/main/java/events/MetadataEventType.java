/*
 * Names the two metadata events, "meta" and "metadataCueParsed", and pairs each with a PlayerEvent
 * subclass. The constructor stores both, and the final PlayerEventType getters return them.
 */
package events;

import ads.PlayerEvent;

import app.events2.MetaEvent;
import app.events2.MetadataCueParsedEvent;

/**
 * Enumeration of Metadata Event
 */
public enum MetadataEventType implements PlayerEventType {
    META("meta", MetaEvent.class),
    METADATA_CUE_PARSED("metadataCueParsed", MetadataCueParsedEvent.class);

    public String eventName;
    public Class<? extends PlayerEvent> eventClass;

    MetadataEventType(String eventName, Class<? extends PlayerEvent> eventClass) {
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
