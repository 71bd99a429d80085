/*
 * Delivers playlist-type events to the listener interface that matches each type, inside the task
 * that EventDispatcher.dispatch posts to the handler. Each branch casts the event once, then casts
 * every registered listener and calls its callback in the set's iteration order.
 */
package app.event.dispatch;

import android.os.Handler;

import java.util.Set;

import ads.AdIndexedItem;
import ads.IdItemList;
import events.AdEvent2;
import ads.PlayerEvent;

import app.events2.BufferListener;
import app.events2.CaptionsListener;
import app.events2.ItemEndListener;

import events.AdEvent2;

import events.PlaylistEventType;

public final class PlaylistEventDispatcher extends EventDispatcher<PlaylistEventType> {
    public PlaylistEventDispatcher(Handler handler) {
        super(handler);
    }

    @Override // app.event.dispatch.EventDispatcher
    public final void notifyListeners(PlaylistEventType playlistEventType, Set<PlayerEvent> set, AdEvent2 adEvent2) {
        // Ordinal 0 is item end and 1 is the captions list. Ordinal 2 must carry a AdEvent2 yet
        // calls BufferListener.onBuffer with no argument. Other ordinals are ignored.
        int ordinal = playlistEventType.ordinal();
        if (ordinal == 0) {
            // Each ItemEndListener receives the same IdItemList instance; a different subtype
            // throws before any listener runs.
            IdItemList itemEndEvent = (IdItemList) adEvent2;
            for (PlayerEvent playerEvent : set) {
                ((ItemEndListener) playerEvent).onItemEnd((IdItemList) adEvent2);
            }
        } else if (ordinal == 1) {
            AdIndexedItem captionsListEvent = (AdIndexedItem) adEvent2;
            // A copy-on-write set iterates in insertion order, so listeners receive captions in
            // the order they registered.
            for (PlayerEvent playerEvent : set) {
                ((CaptionsListener) playerEvent).onCaptions((AdIndexedItem) adEvent2);
            }
        } else if (ordinal != 2) {
        } else {
            AdEvent2 loadEvent2 = (AdEvent2) adEvent2;
            for (PlayerEvent playerEvent : set) {
                ((BufferListener) playerEvent).onBuffer();
            }
        }
    }
}
