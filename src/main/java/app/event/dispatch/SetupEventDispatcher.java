package app.event.dispatch;

import android.os.Handler;

import java.util.Set;

import ads.PlayerEvent;
import app.events2.ReadyEvent;
import app.events2.SetupErrorEvent;

import app.events2.ReadyListener;
import app.events2.SetupErrorListener;

import base.AdEvent2;

import core.SessionListener;
import core.SetupEvent;

import events.SetupEventType;

public final class SetupEventDispatcher extends EventDispatcher<SetupEventType> {
    public SetupEventDispatcher(Handler handler) {
        super(handler);
    }

    @Override // app.event.dispatch.EventDispatcher
    public final void notifyListeners(SetupEventType setupEventType, Set<PlayerEvent> set, AdEvent2 adEvent2) {
        // Ordinal 0 is setup, 1 is ready and 2 is setup error; any other ordinal reaches no
        // listener. The event must match its type or the cast throws ClassCastException on the
        // handler thread.
        int ordinal = setupEventType.ordinal();
        if (ordinal == 0) {
            SetupEvent setupEvent = (SetupEvent) adEvent2;
            for (PlayerEvent playerEvent : set) {
                ((SessionListener) playerEvent).onSetup((SetupEvent) adEvent2);
            }
        } else if (ordinal == 1) {
            // onReady takes no argument; the cast only enforces that a ReadyEvent was dispatched.
            ReadyEvent readyEvent2 = (ReadyEvent) adEvent2;
            for (PlayerEvent playerEvent : set) {
                ((ReadyListener) playerEvent).onReady();
            }
        } else if (ordinal != 2) {
        } else {
            SetupErrorEvent setupErrorEvent = (SetupErrorEvent) adEvent2;
            for (PlayerEvent playerEvent : set) {
                ((SetupErrorListener) playerEvent).onSetupError((SetupErrorEvent) adEvent2);
            }
        }
    }
}
