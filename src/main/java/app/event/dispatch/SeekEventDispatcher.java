/*
 * Delivers seek-type events: ordinal 0 passes an AdRatio to SeekEvent.onSeek, 1 an AdScale to
 * SeekedEvent.onSeeked, and 2 an AdRange to TimeEvent.onTime, while other ordinals are ignored.
 * Unlike the other dispatchers here, it extends TypedEventDispatcher. Its constructor hands that
 * parent the handler, the playlist dispatcher and the ad dispatcher, and it implements
 * dispatchEvent instead of notifyListeners.
 */
package app.event.dispatch;

import android.os.Handler;

import java.util.Set;

import ads.PlayerEvent;
import ads.AdRatio;
import ads.AdScale;
import ads.AdRange;

import app.events2.SeekEvent;
import app.events2.SeekedEvent;
import app.events2.TimeEvent;

import events.AdEvent2;

import events.SeekEventType;

public final class SeekEventDispatcher extends TypedEventDispatcher<SeekEventType> {
    public SeekEventDispatcher(Handler handler, PlaylistEventDispatcher playlistEventDispatcher, AdEventDispatcher adEventDispatcher) {
        // No event types are passed in the array, like MetaEventDispatcher.
        super(handler, playlistEventDispatcher, adEventDispatcher, new SeekEventType[0]);
    }

    @Override // app.event.dispatch.TypedEventDispatcher
    public final void dispatchEvent(SeekEventType seekEventType, Set<PlayerEvent> set, AdEvent2 adEvent2) {
        // Routing keys on the ordinal, so the declaration order of the SeekEventType constants
        // decides which listener interface each type reaches, and reordering the enum changes
        // where events go.
        int ordinal = seekEventType.ordinal();
        if (ordinal == 0) {
            AdRatio seekEvent = (AdRatio) adEvent2;
            for (PlayerEvent playerEvent : set) {
                ((SeekEvent) playerEvent).onSeek((AdRatio) adEvent2);
            }
        } else if (ordinal == 1) {
            AdScale seekedEvent = (AdScale) adEvent2;
            for (PlayerEvent playerEvent : set) {
                ((SeekedEvent) playerEvent).onSeeked((AdScale) adEvent2);
            }
        } else if (ordinal != 2) {
        } else {
            // Time events follow the same steps: one cast of the event, then onTime on every
            // listener in the set.
            AdRange timeEvent = (AdRange) adEvent2;
            for (PlayerEvent playerEvent : set) {
                ((TimeEvent) playerEvent).onTime((AdRange) adEvent2);
            }
        }
    }
}
