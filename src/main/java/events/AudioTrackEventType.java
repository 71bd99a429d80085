/*
 * Names the two audio-track events and ties each to a PlayerEvent subclass. The constructor stores
 * the name and class, and the final getters hand them to code written against PlayerEventType.
 */
package events;

import ads.PlayerEvent;

import app.events2.AudioTrackChangedEvent;
import app.events2.AudioTracksEvent;

/**
 * Enumeration of Audio Tracks Events
 */
public enum AudioTrackEventType implements PlayerEventType {
    AUDIO_TRACKS("audioTracks", AudioTracksEvent.class),
    AUDIO_TRACK_CHANGED("audioTrackChanged", AudioTrackChangedEvent.class);

    /**
     * Set only by the constructor, from each constant's first argument.
     */
    public String eventName;
    public Class<? extends PlayerEvent> eventClass;

    AudioTrackEventType(String eventName, Class<? extends PlayerEvent> eventClass) {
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
