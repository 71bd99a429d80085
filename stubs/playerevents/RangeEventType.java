// Stand-in for the video-player SDK's seek-range event types (missing from the tree).
package playerevents;

import ads.PlayerEvent;
import events.PlayerEventType;

public enum RangeEventType implements PlayerEventType {
    SEEK_RANGE("seekRange", SeekRangeListener.class);

    public final String eventName;
    public final Class<? extends PlayerEvent> eventClass;

    RangeEventType(String eventName, Class<? extends PlayerEvent> eventClass) {
        this.eventName = eventName;
        this.eventClass = eventClass;
    }

    @Override
    public String getEventName() {
        return eventName;
    }

    @Override
    public Class<? extends PlayerEvent> getEventClass() {
        return eventClass;
    }
}
