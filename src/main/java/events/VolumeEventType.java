/*
 * Names the "mute" and "volume" events and pairs each with a class extending PlayerEvent. The
 * constructor stores both, and the final getters return them to code written against
 * PlayerEventType.
 */
package events;

import ads.PlayerEvent;

import app.events2.CompleteListener;
import app.events2.FullscreenListener;

/**
 * Enumeration of volume events.
 */

public enum VolumeEventType implements PlayerEventType {
    MUTE("mute", CompleteListener.class),
    VOLUME("volume", FullscreenListener.class);

    public String eventName;
    public Class<? extends PlayerEvent> eventClass;

    VolumeEventType(String eventName, Class<? extends PlayerEvent> eventClass) {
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
