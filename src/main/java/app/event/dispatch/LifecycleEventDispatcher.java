/*
 * Routes lifecycle-type events on the handler thread. Ordinal 0 casts the event to LifecycleEvent
 * and calls onLifecycleEvent on each listener; ordinal 1 makes no calls; any other ordinal returns
 * at once.
 */
package app.event.dispatch;

import android.os.Handler;

import java.util.Set;

import ads.PlayerEvent;

import events.AdEvent2;

import core.LifecycleEvent;
import core.LifecycleEventType;
import core.LifecycleListener;

public final class LifecycleEventDispatcher extends EventDispatcher<LifecycleEventType> {
    public LifecycleEventDispatcher(Handler handler) {
        super(handler);
    }

    @Override // app.event.dispatch.EventDispatcher
    public final void notifyListeners(LifecycleEventType lifecycleEventType, Set<PlayerEvent> set, AdEvent2 adEvent2) {
        int ordinal = lifecycleEventType.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                return;
            }
            // this event type has no callback; the listeners are only walked through
            for (PlayerEvent playerEvent : set) {
            }
            return;
        }
        // The event is cast once before the loop, so a wrong subtype throws before any callback
        // runs and no listener sees a partial delivery.
        LifecycleEvent lifecycleEvent = (LifecycleEvent) adEvent2;
        for (PlayerEvent playerEvent : set) {
            ((LifecycleListener) playerEvent).onLifecycleEvent((LifecycleEvent) adEvent2);
        }
    }
}
