package app.event.dispatch;

import events.PlayerEventType;

/**
 * Marker interface with no methods; it only ties a listener to an event-type enum.
 */
public interface TypedListener<T extends Enum<T> & PlayerEventType> {}
