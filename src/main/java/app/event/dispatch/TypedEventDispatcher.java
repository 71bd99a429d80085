/*
 * Base for dispatchers that drop events whose type is outside an allowed list while a flagged ad
 * break is in progress. The constructor subscribes the instance to PLAYLIST_ITEM events and to
 * ad-break start and end events. Those callbacks set or clear inAdBreak. notifyListeners checks
 * that flag before handing the event to the subclass's dispatchEvent.
 */
package app.event.dispatch;

import android.os.Handler;

import events.AdEvent2;

import ads.AdCode;
import ads.AdCount;
import ads.AdIndexedItem;
import ads.PlayerEvent;

import app.events2.AdBreakEndEvent;
import app.events2.AdBreakStartEvent;
import app.events2.CaptionsListener;

import events.AdEventType;
import events.PlayerEventType;
import events.PlaylistEventType;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

public abstract class TypedEventDispatcher<T extends Enum<T> & PlayerEventType>
extends EventDispatcher<T>
implements AdBreakEndEvent, AdBreakStartEvent, CaptionsListener
{
    /**
     * False until an ad break starts with code 3. It is cleared by onAdBreakEnd or onCaptions.
     */
    public boolean inAdBreak;
    public List<T> allowedTypes;

    public TypedEventDispatcher(
        Handler handler,
        PlaylistEventDispatcher playlistDispatcher,
        AdEventDispatcher adDispatcher,
        T[] types)
    {
        super( handler );
        // Arrays.asList is backed by the given array, so contains checks each entry in turn.
        allowedTypes = Arrays.asList(types);
        // Registration happens once, here, so every instance starts listening as soon as it is
        // constructed.
        playlistDispatcher.addListener( PlaylistEventType.PLAYLIST_ITEM, this );
        adDispatcher.addListener( AdEventType.AD_BREAK_START, this );
        adDispatcher.addListener( AdEventType.AD_BREAK_END, this );
    }

    @Override
    public final void onCaptions( AdIndexedItem item ) {
        inAdBreak = false;
    }

    @Override
    public final void onAdBreakStart( AdCode e ) {
        // An AdCode with code 3 sets the flag true. A later start with code 1 sets it back to
        // false rather than leaving it unchanged.
        inAdBreak = e.code == 3;
    }

    // While an ad break runs, only the allowed event types are passed on.
    @Override
    public final void notifyListeners(
        T type,
        Set<PlayerEvent> set,
        AdEvent2 event
    ) {
        if( inAdBreak ) {
            boolean isAllowed = allowedTypes.contains( type );
            if( ! isAllowed ) {
                // A dropped event is discarded, not held back for after the break.
                return;
            }
        }
        // Outside a flagged break every type reaches dispatchEvent, whatever allowedTypes holds.
        dispatchEvent( type, set, event );
    }

    public abstract void dispatchEvent(
        T type,
        Set<PlayerEvent> set,
        AdEvent2 event
    );

    @Override
    public final void onAdBreakEnd( AdCount count ) {
        inAdBreak = false;
    }
}
