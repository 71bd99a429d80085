/*
 * Delivers setup-type events: ordinal 0 passes a SetupEvent to SessionListener.onSetup, 1 calls
 * ReadyEvent.onReady, and 2 passes an AdNamedCode to SetupErrorEvent.onSetupError. Other ordinals
 * fall into an empty branch. Every call runs inside the task that EventDispatcher.dispatch posts
 * to the handler.
 */
package app.event.dispatch;

import android.os.Handler;

import java.util.Set;

import ads.PlayerEvent;
import ads.AdEmpty;
import ads.AdNamedCode;

import app.events2.ReadyEvent;
import app.events2.SetupErrorEvent;

import events.AdEvent2;

import setup.SessionListener;
import setup.SetupEvent;

import events.SetupEventType;

public final class SetupEventDispatcher extends EventDispatcher<SetupEventType> {
    public SetupEventDispatcher(Handler handler) {
        super(handler);
    }

    @Override // app.event.dispatch.EventDispatcher
    public final void notifyListeners(SetupEventType setupEventType, Set<PlayerEvent> set, AdEvent2 adEvent2) {
        int ordinal = setupEventType.ordinal();
        if (ordinal == 0) {
            // The event is cast once before the loop, so a wrong subtype fails before any listener
            // is notified.
            SetupEvent setupEvent = (SetupEvent) adEvent2;
            for (PlayerEvent playerEvent : set) {
                ((SessionListener) playerEvent).onSetup((SetupEvent) adEvent2);
            }
        } else if (ordinal == 1) {
            // onReady takes no argument; the cast only enforces that a AdEmpty was dispatched.
            AdEmpty readyEvent2 = (AdEmpty) adEvent2;
            for (PlayerEvent playerEvent : set) {
                ((ReadyEvent) playerEvent).onReady();
            }
        } else if (ordinal != 2) {
        } else {
            // Every SetupErrorEvent listener receives the same AdNamedCode instance.
            AdNamedCode setupErrorEvent = (AdNamedCode) adEvent2;
            for (PlayerEvent playerEvent : set) {
                ((SetupErrorEvent) playerEvent).onSetupError((AdNamedCode) adEvent2);
            }
        }
    }
}
