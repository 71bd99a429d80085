/*
 * Delivers volume-type events to the complete and fullscreen listener interfaces on the handler
 * thread. Each branch casts the event once, then calls every registered listener in insertion
 * order.
 */
package app.event.dispatch;

import android.os.Handler;

import java.util.Set;

import ads.AdLive;
import ads.PlayerEvent;
import ads.AdRank;

import app.events2.CompleteListener;
import app.events2.FullscreenListener;

import events.AdEvent2;

import events.VolumeEventType;

public final class VolumeEventDispatcher extends EventDispatcher<VolumeEventType> {
    public VolumeEventDispatcher(Handler handler) {
        super(handler);
    }

    @Override // app.event.dispatch.EventDispatcher
    public final void notifyListeners(VolumeEventType volumeEventType, Set<PlayerEvent> set, AdEvent2 adEvent2) {
        // Ordinal 0 carries a AdLive to CompleteListener and 1 a AdRank to
        // FullscreenListener. Both receive the event, and other ordinals are ignored.
        int ordinal = volumeEventType.ordinal();
        if (ordinal == 0) {
            // A mismatched subtype throws ClassCastException inside the posted task before any
            // CompleteListener runs.
            AdLive completeEvent = (AdLive) adEvent2;
            for (PlayerEvent playerEvent : set) {
                ((CompleteListener) playerEvent).onCompleteEvent((AdLive) adEvent2);
            }
        } else if (ordinal != 1) {
        } else {
            // The listener cast relies on addListener having admitted only instances of the type's
            // event class, so every listener in this set must implement FullscreenListener.
            AdRank volumeEvent = (AdRank) adEvent2;
            for (PlayerEvent playerEvent : set) {
                ((FullscreenListener) playerEvent).onFullscreen((AdRank) adEvent2);
            }
        }
    }
}
