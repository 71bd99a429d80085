/*
 * Dispatches controls events to their listener sets. CONTROLS sends an AdVisible to onControls,
 * CONTROLBAR_VISIBILITY sends an AdEnabled to onControlbarVisibility, and DISPLAY_CLICK calls
 * onDisplayClick with no argument.
 */
package app.event.dispatch;

import android.os.Handler;

import events.AdEvent2;

import ads.AdEnabled;
import ads.AdFlagI;
import ads.AdVisible;
import ads.PlayerEvent;

import app.events2.ControlbarVisibilityEvent;
import app.events2.ControlsEvent;
import app.events2.DisplayClickEvent;

import events.ControlsEventType;

import java.util.Set;

public final class ProgressEventDispatcher
extends EventDispatcher<ControlsEventType>
{
    public ProgressEventDispatcher(Handler handler) {
        super(handler);
    }

    /**
     * Types without a case here fall out of the switch and reach no listener.
     */
    @Override
    public final void notifyListeners(
        ControlsEventType type,
        Set<PlayerEvent> set,
        AdEvent2 event
    ) {
        switch( type ) {
            case CONTROLS: {
                AdVisible visible = (AdVisible) event;
                for( PlayerEvent listener : set ) {
                    ((ControlsEvent) listener).onControls( visible );
                }
                break;
            }
            case CONTROLBAR_VISIBILITY: {
                AdEnabled enabled = (AdEnabled) event;
                for( PlayerEvent listener : set ) {
                    ((ControlbarVisibilityEvent) listener).onControlbarVisibility( enabled );
                }
                break;
            }
            case DISPLAY_CLICK: {
                // The AdFlagI cast still runs, so a DISPLAY_CLICK payload of any other class
                // throws ClassCastException even though listeners never receive it.
                AdFlagI flag = (AdFlagI) event;
                for( PlayerEvent listener : set ) {
                    ((DisplayClickEvent) listener).onDisplayClick();
                }
                break;
            }
        }
    }
}
