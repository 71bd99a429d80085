/*
 * Delivers quality-type events on the handler thread. Ordinal 0 passes an AdListCount to onLevels,
 * 1 an AdSequence to onLevelsChanged, and 2 an AdSized to onVisualQuality. Any other ordinal falls
 * into an empty branch and is dropped.
 */
package app.event.dispatch;

import android.os.Handler;

import java.util.Set;

import ads.AdSequence;
import ads.AdListCount;
import ads.PlayerEvent;
import ads.AdSized;

import app.events2.LevelsChangedEvent;
import app.events2.LevelsEvent;
import app.events2.VisualQualityEvent;

import events.AdEvent2;

import events.QualityEventType;

public final class QualityEventDispatcher extends EventDispatcher<QualityEventType> {
    public QualityEventDispatcher(Handler handler) {
        super(handler);
    }

    @Override // app.event.dispatch.EventDispatcher
    public final void notifyListeners(QualityEventType qualityEventType, Set<PlayerEvent> set, AdEvent2 adEvent2) {
        int ordinal = qualityEventType.ordinal();
        if (ordinal == 0) {
            // Casting before the loop means a mismatched event throws ClassCastException inside
            // the posted task before any listener is called.
            AdListCount levelsEvent = (AdListCount) adEvent2;
            for (PlayerEvent playerEvent : set) {
                ((LevelsEvent) playerEvent).onLevels((AdListCount) adEvent2);
            }
        } else if (ordinal == 1) {
            AdSequence levelChangedEvent = (AdSequence) adEvent2;
            // Each listener is cast to LevelsChangedEvent; the cast holds only because addListener
            // checked the listener against the type's event class.
            for (PlayerEvent playerEvent : set) {
                ((LevelsChangedEvent) playerEvent).onLevelsChanged((AdSequence) adEvent2);
            }
        } else if (ordinal != 2) {
        } else {
            // The third type follows the same steps: one cast of the event, then one callback for
            // each listener.
            AdSized visualQualityEvent2 = (AdSized) adEvent2;
            for (PlayerEvent playerEvent : set) {
                ((VisualQualityEvent) playerEvent).onVisualQuality((AdSized) adEvent2);
            }
        }
    }
}
