/*
 * Delivers CAST, the only CastEventType with a case here, by casting the payload to AdFlag and
 * calling onCast with it on every listener in the set. Any other type reaches no listener.
 */
package app.event.dispatch;

import android.os.Handler;

import events.AdEvent2;

import ads.AdFlag;
import ads.PlayerEvent;

import app.events2.CastEvent;

import events.CastEventType;

import java.util.Set;

public final class MetadataEventDispatcher
extends EventDispatcher<CastEventType>
{
    public MetadataEventDispatcher(Handler handler) {
        super(handler);
    }

    @Override
    public final void notifyListeners(
        CastEventType type,
        Set<PlayerEvent> set,
        AdEvent2 event
    ) {
        switch( type ) {
            case CAST: {
                AdFlag flag = (AdFlag) event;
                for( PlayerEvent listener : set ) {
                    ((CastEvent) listener).onCast( flag );
                }
                break;
            }
        }
    }
}
