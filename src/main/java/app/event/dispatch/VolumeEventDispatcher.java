package app.event.dispatch;

import android.os.Handler;

import java.util.Set;

import app.events2.CompleteEvent;
import ads.PlayerEvent;
import ads.VolumeEvent;

import app.events2.CompleteListener;
import app.events2.VolumeListener;

import base.AdEvent2;

import events.VolumeEventType;

public final class VolumeEventDispatcher extends EventDispatcher<VolumeEventType> {
    public VolumeEventDispatcher(Handler handler) {
        super(handler);
    }

    @Override // app.event.dispatch.EventDispatcher
    public final void notifyListeners(VolumeEventType volumeEventType, Set<PlayerEvent> set, AdEvent2 adEvent2) {
        // Ordinal 0 carries a CompleteEvent to CompleteListener and 1 a VolumeEvent to
        // VolumeListener. Both receive the event, and other ordinals are ignored.
        int ordinal = volumeEventType.ordinal();
        if (ordinal == 0) {
            CompleteEvent completeEvent = (CompleteEvent) adEvent2;
            for (PlayerEvent playerEvent : set) {
                ((CompleteListener) playerEvent).onComplete((CompleteEvent) adEvent2);
            }
        } else if (ordinal != 1) {
        } else {
            VolumeEvent volumeEvent = (VolumeEvent) adEvent2;
            for (PlayerEvent playerEvent : set) {
                ((VolumeListener) playerEvent).onVolumeChanged((VolumeEvent) adEvent2);
            }
        }
    }
}
