package app.event.dispatch;

import android.os.Handler;

import java.util.Set;

import app.events2.CloseEvent;
import app.events2.OpenEvent;
import ads.PlayerEvent;

import app.events2.CloseListener;
import app.events2.OpenListener;

import base.AdEvent2;

import events.OpenCloseEventType;

public final class OpenCloseEventDispatcher extends EventDispatcher<OpenCloseEventType> {
    public OpenCloseEventDispatcher(Handler handler) {
        super(handler);
    }

    @Override // app.event.dispatch.EventDispatcher
    public final void notifyListeners(OpenCloseEventType openCloseEventType, Set<PlayerEvent> set, AdEvent2 adEvent2) {
        // Ordinal 0 opens and 1 closes; other ordinals are ignored. Listeners get no argument, but
        // the event's class is still checked by the cast.
        int ordinal = openCloseEventType.ordinal();
        if (ordinal == 0) {
            OpenEvent openEvent = (OpenEvent) adEvent2;
            for (PlayerEvent playerEvent : set) {
                ((OpenListener) playerEvent).onOpen();
            }
        } else if (ordinal != 1) {
        } else {
            CloseEvent closeEvent = (CloseEvent) adEvent2;
            for (PlayerEvent playerEvent : set) {
                ((CloseListener) playerEvent).onClose();
            }
        }
    }
}
