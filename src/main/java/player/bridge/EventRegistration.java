package player.bridge;

import app.license.Feature;

/**
 * A helper to associate an event with its listeners.
 */
public final class EventRegistration {
    /**
     * Event name.
     */
    public final String name;
    /**
     * Listeners for this event.
     */
    public final Feature[] listeners;
    /**
     * Whether this event is required.
     */
    public final boolean required;

    /**
     * Event Registration.
     * @param name the event name
     * @param required whether this event is required
     * @param listeners the features that will listen to this event
     */
    public EventRegistration(String name, boolean required, Feature... listeners) {
        this.name = name;
        // A caller-supplied array is kept as is, not copied, so later changes to it show here;
        // with no listeners this is an empty array.
        this.listeners = listeners;
        this.required = required;
    }
}
