/*
 * Fans caption events out to the listeners registered for them. For CAPTIONS_LIST,
 * CAPTIONS_CHANGED and CAPTION_TEXT it casts the payload and each listener in the set to the
 * matching types, then calls that callback on every listener. Other types and empty sets reach no
 * listener.
 */
package app.event.dispatch;

import android.os.Handler;

import events.AdEvent2;

import ads.AdIndex;
import ads.AdListWithCount;
import events.AdEvent2;
import ads.PlayerEvent;

import app.events2.CaptionTextEvent;
import app.events2.CaptionsChangedEvent;
import app.events2.CaptionsListEvent;

import events.CaptionsEventType;

import java.util.Set;

public final class AdTrackingDispatcher
extends EventDispatcher<CaptionsEventType>
{
    public AdTrackingDispatcher( Handler handler ) {
        super( handler );
    }

    /**
     * One call walks the set for a single type; a listener without that type's interface throws
     * ClassCastException partway through the loop.
     */
    @Override
    public final void notifyListeners(
        CaptionsEventType type,
        Set<PlayerEvent> set,
        AdEvent2 event
    ) {
        switch( type )
        {
            case CAPTIONS_LIST: {
                // An AdListWithCount goes to onCaptionsList unchanged.
                AdListWithCount list = (AdListWithCount) event;
                for( PlayerEvent listener : set ) {
                    ((CaptionsListEvent) listener).onCaptionsList( list );
                }
                break;
            }
            case CAPTIONS_CHANGED: {
                // An AdIndex goes to onCaptionsChanged.
                AdIndex index = (AdIndex) event;
                for( PlayerEvent listener : set ) {
                    ((CaptionsChangedEvent) listener).onCaptionsChanged( index );
                }
                break;
            }
            case CAPTION_TEXT: {
                // onCaptionText takes no argument, so caption text payloads are not handed on.
                AdEvent2 items = (AdEvent2) event;
                for( PlayerEvent listener : set ) {
                    ((CaptionTextEvent) listener).onCaptionText();
                }
                break;
            }
        }
    }
}
