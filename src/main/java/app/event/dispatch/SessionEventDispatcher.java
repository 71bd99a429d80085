/*
 * Maps session-type events to callbacks that take no argument: ordinal 0 calls onSessionOpen, 1
 * calls onSessionClose and 2 calls onSessionPlay on each listener, cast to the matching interface.
 * The event is never handed to a listener, and ordinals above 2 are dropped.
 */
package app.event.dispatch;

import android.os.Handler;

import java.util.Set;

import ads.PlayerEvent;
import events.AdEvent2;
import events.AdEvent2;
import events.AdEvent2;

import app.events2.SessionCloseEvent;
import app.events2.SessionOpenEvent;
import app.events2.SessionPlayEvent;

import events.AdEvent2;

import events.SessionEventType;

public final class SessionEventDispatcher extends EventDispatcher<SessionEventType> {
    public SessionEventDispatcher(Handler handler) {
        super(handler);
    }

    @Override // app.event.dispatch.EventDispatcher
    public final void notifyListeners(SessionEventType sessionEventType, Set<PlayerEvent> set, AdEvent2 adEvent2) {
        // The declaration order of the SessionEventType constants decides which callback runs,
        // because routing keys on the ordinal alone.
        int ordinal = sessionEventType.ordinal();
        if (ordinal == 0) {
            AdEvent2 sessionOpenEvent2 = (AdEvent2) adEvent2;
            for (PlayerEvent playerEvent : set) {
                ((SessionOpenEvent) playerEvent).onSessionOpen();
            }
        } else if (ordinal == 1) {
            AdEvent2 sessionCloseEvent2 = (AdEvent2) adEvent2;
            // A listener registered under the close type must implement SessionCloseEvent, or this
            // cast throws and the remaining listeners are skipped.
            for (PlayerEvent playerEvent : set) {
                ((SessionCloseEvent) playerEvent).onSessionClose();
            }
        } else if (ordinal != 2) {
        } else {
            AdEvent2 sessionPlayEvent2 = (AdEvent2) adEvent2;
            for (PlayerEvent playerEvent : set) {
                ((SessionPlayEvent) playerEvent).onSessionPlay();
            }
        }
    }
}
