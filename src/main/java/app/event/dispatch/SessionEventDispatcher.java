package app.event.dispatch;

import android.os.Handler;

import java.util.Set;

import ads.PlayerEvent;
import app.events2.SessionCloseEvent;
import app.events2.SessionOpenEvent;
import app.events2.SessionPlayEvent;

import app.events2.SessionCloseListener;
import app.events2.SessionOpenListener;
import app.events2.SessionPlayListener;

import base.AdEvent2;

import events.SessionEventType;

public final class SessionEventDispatcher extends EventDispatcher<SessionEventType> {
    public SessionEventDispatcher(Handler handler) {
        super(handler);
    }

    @Override // app.event.dispatch.EventDispatcher
    public final void notifyListeners(SessionEventType sessionEventType, Set<PlayerEvent> set, AdEvent2 adEvent2) {
        // Ordinal 0 opens the session, 1 closes it and 2 plays. No callback takes the event, yet
        // its class is still checked by the cast. Other ordinals are ignored.
        int ordinal = sessionEventType.ordinal();
        if (ordinal == 0) {
            SessionOpenEvent sessionOpenEvent2 = (SessionOpenEvent) adEvent2;
            for (PlayerEvent playerEvent : set) {
                ((SessionOpenListener) playerEvent).onSessionOpen();
            }
        } else if (ordinal == 1) {
            SessionCloseEvent sessionCloseEvent2 = (SessionCloseEvent) adEvent2;
            for (PlayerEvent playerEvent : set) {
                ((SessionCloseListener) playerEvent).onSessionClose();
            }
        } else if (ordinal != 2) {
        } else {
            SessionPlayEvent sessionPlayEvent2 = (SessionPlayEvent) adEvent2;
            for (PlayerEvent playerEvent : set) {
                ((SessionPlayListener) playerEvent).onSessionPlay();
            }
        }
    }
}
