/*
 * Handles one BufferEventType, BUFFER_CHANGE, by casting the payload to AdPoint and passing it to
 * onBufferChange on every listener in the set. Other types reach no listener.
 */
package app.event.dispatch;

import android.os.Handler;

import events.AdEvent2;

import ads.AdPoint;
import ads.PlayerEvent;

import app.events2.BufferChangeEvent;

import events.BufferEventType;

import java.util.Set;

public final class TimelineEventDispatcher
extends EventDispatcher<BufferEventType>
{
    public TimelineEventDispatcher(Handler handler) {
        super(handler);
    }

    @Override
    public final void notifyListeners(
        BufferEventType type,
        Set<PlayerEvent> set,
        AdEvent2 event
    ) {
        switch( type ) {
            case BUFFER_CHANGE: {
                // The same AdPoint instance is passed to each listener in turn.
                AdPoint point = (AdPoint) event;
                for( PlayerEvent listener : set ) {
                    ((BufferChangeEvent) listener).onBufferChange( point );
                }
                break;
            }
        }
    }
}
