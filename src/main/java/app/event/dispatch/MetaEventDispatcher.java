/*
 * Fans a metadata event out to its listeners: TypedEventDispatcher supplies the event type, the
 * listeners registered for it and the event, and dispatchEvent casts each listener to the callback
 * interface for that type.
 */
package app.event.dispatch;

import android.os.Handler;

import events.MetadataEventType;

import java.util.Set;

import events.AdEvent2;
import events.AdEvent2;
import ads.PlayerEvent;

import app.events2.MetaEvent;
import app.events2.MetadataCueParsedEvent;

import events.AdEvent2;

public final class MetaEventDispatcher extends TypedEventDispatcher<MetadataEventType> {
    public MetaEventDispatcher(Handler handler, PlaylistEventDispatcher playlistEventDispatcher, AdEventDispatcher adEventDispatcher) {
        // An empty array is passed here, while PlayerEventDispatcher passes ERROR and WARNING.
        super(handler, playlistEventDispatcher, adEventDispatcher, new MetadataEventType[0]);
    }

    @Override // app.event.dispatch.TypedEventDispatcher
    public final void dispatchEvent(MetadataEventType metadataEventType, Set<PlayerEvent> set, AdEvent2 adEvent2) {
        // Ordinal 0 is meta and 1 is cue parsed; others reach no one. Neither callback receives
        // the event, so the casts only check its class.
        int ordinal = metadataEventType.ordinal();
        if (ordinal == 0) {
            AdEvent2 metaEvent = (AdEvent2) adEvent2;
            // Every listener in the set must implement MetaEvent, or the cast throws
            // ClassCastException and the listeners after it are not called.
            for (PlayerEvent playerEvent : set) {
                ((MetaEvent) playerEvent).onMeta();
            }
        } else if (ordinal != 1) {
        } else {
            AdEvent2 metadataCueEvent = (AdEvent2) adEvent2;
            // Likewise, every listener here must implement MetadataCueParsedEvent.
            for (PlayerEvent playerEvent : set) {
                ((MetadataCueParsedEvent) playerEvent).onMetadataCueParsed();
            }
        }
    }
}
