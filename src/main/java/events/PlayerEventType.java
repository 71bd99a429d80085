package events;

import ads.PlayerEvent;

/**
 * Interface for Player Event Type enumerations
 */
public interface PlayerEventType {

    /**
     * Get the event name.
     * @return name for event
     */
    String getEventName();

    /**
     * Get the event class associated with event type.
     * @return event class type
     */
    Class<? extends PlayerEvent> getEventClass();
}
