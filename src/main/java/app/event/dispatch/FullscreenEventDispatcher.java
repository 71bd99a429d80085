/*
 * Delivers fullscreen-type events to FullscreenListener2 listeners on the handler thread, passing
 * the event on as an AdStatus.
 */
package app.event.dispatch;

import android.os.Handler;

import java.util.Set;

import ads.AdStatus;
import ads.PlayerEvent;

import app.events2.FullscreenListener2;

import events.AdEvent2;

import events.FullscreenEventType;

public final class FullscreenEventDispatcher extends EventDispatcher<FullscreenEventType> {
    public FullscreenEventDispatcher(Handler handler) {
        super(handler);
    }

    @Override // app.event.dispatch.EventDispatcher
    public final void notifyListeners(FullscreenEventType fullscreenEventType, Set<PlayerEvent> set, AdEvent2 adEvent2) {
        // Only ordinal 0 is delivered; the event must be a AdStatus.
        if (fullscreenEventType.ordinal() != 0) {
            return;
        }
        // This cast runs inside the posted task, so a wrong event subtype throws on the handler
        // thread before any listener is called.
        AdStatus fullscreenEvent = (AdStatus) adEvent2;
        for (PlayerEvent playerEvent : set) {
            ((FullscreenListener2) playerEvent).onFullscreen2((AdStatus) adEvent2);
        }
    }
}
