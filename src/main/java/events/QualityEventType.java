/*
 * Names the three quality events (levels, levels changed and visual quality) and pairs each with a
 * PlayerEvent subclass. The constructor stores both values, and the final PlayerEventType getters
 * return them unchanged.
 */
package events;

import ads.PlayerEvent;

import app.events2.LevelsChangedEvent;
import app.events2.LevelsEvent;
import app.events2.VisualQualityEvent;

/**
 * Quality Event Type enumeration
 */
public enum QualityEventType implements PlayerEventType {
    LEVELS("levels", LevelsEvent.class),
    LEVELS_CHANGED("levelsChanged", LevelsChangedEvent.class),
    VISUAL_QUALITY("visualQuality", VisualQualityEvent.class);

    public String eventName;
    public Class<? extends PlayerEvent> eventClass;

    QualityEventType(String eventName, Class<? extends PlayerEvent> eventClass) {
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
