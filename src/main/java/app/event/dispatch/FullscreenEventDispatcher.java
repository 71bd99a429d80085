package app.event.dispatch;

import android.os.Handler;

import java.util.Set;

import ads.FullscreenEvent;
import ads.PlayerEvent;

import app.events2.FullscreenListener;

import base.AdEvent2;

import events.FullscreenEventType;

public final class FullscreenEventDispatcher extends EventDispatcher<FullscreenEventType> {
    public FullscreenEventDispatcher(Handler handler) {
        super(handler);
    }

    @Override // app.event.dispatch.EventDispatcher
    public final void notifyListeners(FullscreenEventType fullscreenEventType, Set<PlayerEvent> set, AdEvent2 adEvent2) {
        // Only ordinal 0 is delivered; the event must be a FullscreenEvent.
        if (fullscreenEventType.ordinal() != 0) {
            return;
        }
        FullscreenEvent fullscreenEvent = (FullscreenEvent) adEvent2;
        for (PlayerEvent playerEvent : set) {
            ((FullscreenListener) playerEvent).onFullscreen((FullscreenEvent) adEvent2);
        }
    }
}
