/*
 * Turns open and close event types into callbacks that take no argument: ordinal 0 calls onOpen on
 * each listener as an OpenEvent, and ordinal 1 calls onClose as a CloseEvent. The event object is
 * not passed on, and other ordinals do nothing.
 */
package app.event.dispatch;

import android.os.Handler;

import java.util.Set;

import events.AdEvent2;
import events.AdEvent2;
import ads.PlayerEvent;

import app.events2.CloseEvent;
import app.events2.OpenEvent;

import events.AdEvent2;

import events.OpenCloseEventType;

public final class OpenCloseEventDispatcher extends EventDispatcher<OpenCloseEventType> {
    public OpenCloseEventDispatcher(Handler handler) {
        super(handler);
    }

    @Override // app.event.dispatch.EventDispatcher
    public final void notifyListeners(OpenCloseEventType openCloseEventType, Set<PlayerEvent> set, AdEvent2 adEvent2) {
        int ordinal = openCloseEventType.ordinal();
        if (ordinal == 0) {
            AdEvent2 openEvent = (AdEvent2) adEvent2;
            // The listener cast relies on addListener having admitted only instances of the type's
            // event class.
            for (PlayerEvent playerEvent : set) {
                ((OpenEvent) playerEvent).onOpen();
            }
        } else if (ordinal != 1) {
        } else {
            AdEvent2 closeEvent = (AdEvent2) adEvent2;
            // A listener that fails the CloseEvent cast throws ClassCastException and ends the
            // loop, so later listeners in the set are not called.
            for (PlayerEvent playerEvent : set) {
                ((CloseEvent) playerEvent).onClose();
            }
        }
    }
}
