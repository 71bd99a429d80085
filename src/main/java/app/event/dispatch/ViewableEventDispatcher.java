/*
 * Forwards viewable events only while they agree with the latest viewability state that
 * ViewabilityTracker reports through onViewableChanged. Until the first report arrives, enabled
 * stays null and ordinal-0 events are dropped. After that, an AdToggle reaches ViewableEvent
 * listeners only when its toggled flag equals the stored state.
 */
package app.event.dispatch;

import android.os.Handler;

import java.util.Set;

import ads.AdToggle;
import ads.PlayerEvent;
import app.events2.ViewableEvent;

import app.playback.ViewabilityTracker;

import events.AdEvent2;

import events.ViewableEventType;

public final class ViewableEventDispatcher extends EventDispatcher<ViewableEventType> implements ViewabilityTracker.ViewableListener {
    /**
     * Null means no viewability report has arrived yet; onViewableChanged writes this field and
     * notifyListeners reads it on the handler thread.
     */
    public Boolean enabled = null;

    public ViewableEventDispatcher(Handler handler) {
        super(handler);
    }

    @Override // app.playback.ViewabilityTracker.ViewableListener
    public final void onViewableChanged(boolean z) {
        // The flag is autoboxed into the field, and from then on only events whose toggled value
        // matches it are delivered.
        this.enabled = z;
    }

    @Override // app.event.dispatch.EventDispatcher
    public final void notifyListeners(ViewableEventType viewableEventType, Set<PlayerEvent> set, AdEvent2 adEvent2) {
        if (viewableEventType.ordinal() != 0) {
            return;
        }
        AdToggle viewableEvent = (AdToggle) adEvent2;
        // Reading the field into a local keeps the null check and the comparison on one value.
        // Example: with enabled true, an event with toggled true is delivered and one with toggled
        // false is dropped.
        Boolean bool = this.enabled;
        if (bool == null) {
            return;
        }
        // only forward events that match the current viewability state
        if (viewableEvent.toggled != bool.booleanValue()) {
            return;
        }
        for (PlayerEvent playerEvent : set) {
            ((ViewableEvent) playerEvent).onViewable((AdToggle) adEvent2);
        }
    }
}
