// Stand-in for the video-player SDK's dispatcher of seek-range events (missing from the tree), in
// the form of the tree's other dispatchers.
package app.event.dispatch;

import android.os.Handler;

import java.util.Set;

import ads.PlayerEvent;
import events.AdEvent2;
import playerevents.RangeEventType;
import playerevents.SeekRangeEvent;
import playerevents.SeekRangeListener;

public final class SeekRangeEventDispatcher extends EventDispatcher<RangeEventType> {
    public SeekRangeEventDispatcher(Handler handler) {
        super(handler);
    }

    @Override
    public void notifyListeners(RangeEventType eventType, Set<PlayerEvent> listeners, AdEvent2 event) {
        SeekRangeEvent range = (SeekRangeEvent) event;
        for (PlayerEvent listener : listeners) {
            ((SeekRangeListener) listener).onSeekRange(range);
        }
    }
}
