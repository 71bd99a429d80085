package app.event.dispatch;

import android.os.Handler;

import java.util.Set;

import ads.LevelChangedEvent;
import app.events2.LevelsEvent;
import ads.PlayerEvent;
import app.events2.VisualQualityEvent;

import app.events2.LevelsChangedListener;
import app.events2.LevelsListener;
import app.events2.VisualQualityListener;

import base.AdEvent2;

import events.QualityEventType;

public final class QualityEventDispatcher extends EventDispatcher<QualityEventType> {
    public QualityEventDispatcher(Handler handler) {
        super(handler);
    }

    @Override // app.event.dispatch.EventDispatcher
    public final void notifyListeners(QualityEventType qualityEventType, Set<PlayerEvent> set, AdEvent2 adEvent2) {
        // Ordinal 0 delivers the levels list, 1 a level change and 2 visual quality; every
        // callback receives the event. Any other ordinal is dropped, and a mismatched event fails
        // its cast.
        int ordinal = qualityEventType.ordinal();
        if (ordinal == 0) {
            LevelsEvent levelsEvent = (LevelsEvent) adEvent2;
            for (PlayerEvent playerEvent : set) {
                ((LevelsListener) playerEvent).onLevels((LevelsEvent) adEvent2);
            }
        } else if (ordinal == 1) {
            LevelChangedEvent levelChangedEvent = (LevelChangedEvent) adEvent2;
            for (PlayerEvent playerEvent : set) {
                ((LevelsChangedListener) playerEvent).onLevelsChanged((LevelChangedEvent) adEvent2);
            }
        } else if (ordinal != 2) {
        } else {
            VisualQualityEvent visualQualityEvent2 = (VisualQualityEvent) adEvent2;
            for (PlayerEvent playerEvent : set) {
                ((VisualQualityListener) playerEvent).onVisualQuality((VisualQualityEvent) adEvent2);
            }
        }
    }
}
