package app.event.dispatch;

import android.os.Handler;

import java.util.Set;

import ads.PlayerEvent;
import app.events2.SeekEvent;
import app.events2.SeekedEvent;
import app.events2.TimeEvent;

import app.events2.SeekListener;
import app.events2.SeekedListener;
import app.events2.TimeListener;

import base.AdEvent2;

import events.SeekEventType;

public final class SeekEventDispatcher extends TypedEventDispatcher<SeekEventType> {
    public SeekEventDispatcher(Handler handler, PlaylistEventDispatcher playlistEventDispatcher, AdEventDispatcher adEventDispatcher) {
        // No event types are passed in the array, like MetadataEventDispatcher.
        super(handler, playlistEventDispatcher, adEventDispatcher, new SeekEventType[0]);
    }

    @Override // app.event.dispatch.TypedEventDispatcher
    public final void dispatchEvent(SeekEventType seekEventType, Set<PlayerEvent> set, AdEvent2 adEvent2) {
        // Ordinal 0 is seek, 1 seeked and 2 time; each callback receives the event, and a
        // mismatched event class throws. Other ordinals reach no one.
        int ordinal = seekEventType.ordinal();
        if (ordinal == 0) {
            SeekEvent seekEvent = (SeekEvent) adEvent2;
            for (PlayerEvent playerEvent : set) {
                ((SeekListener) playerEvent).onSeek((SeekEvent) adEvent2);
            }
        } else if (ordinal == 1) {
            SeekedEvent seekedEvent = (SeekedEvent) adEvent2;
            for (PlayerEvent playerEvent : set) {
                ((SeekedListener) playerEvent).onSeeked((SeekedEvent) adEvent2);
            }
        } else if (ordinal != 2) {
        } else {
            TimeEvent timeEvent = (TimeEvent) adEvent2;
            for (PlayerEvent playerEvent : set) {
                ((TimeListener) playerEvent).onTime((TimeEvent) adEvent2);
            }
        }
    }
}
