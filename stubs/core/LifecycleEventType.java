// Stand-in for the video-player SDK's lifecycle event types (missing from the tree), as
// LifecycleEventDispatcher reads them: the first type is told to LifecycleListener, the second has
// no callback.
package core;

import ads.PlayerEvent;
import events.PlayerEventType;

public enum LifecycleEventType implements PlayerEventType {
    LIFECYCLE("lifecycle", LifecycleListener.class),
    LIFECYCLE_OTHER("lifecycleOther", PlayerEvent.class);

    private final String eventName;
    private final Class<? extends PlayerEvent> eventClass;

    LifecycleEventType(String eventName, Class<? extends PlayerEvent> eventClass) {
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
