/*
 * Routes one ad event to the listeners registered for its type: notifyListeners gets the type, the
 * listener set and one payload, and picks a branch by type. Each branch casts the payload to the
 * class that type carries and each listener to the matching callback interface. It then calls that
 * callback on every listener in the set, in the set's iteration order. Some callbacks receive the
 * cast payload and the rest take no arguments.
 */
package app.event.dispatch;

import android.os.Handler;

import events.AdEvent2;

import events.AdEvent2;
import ads.AdCode;
import events.AdEvent2;
import ads.AdCount;
import ads.AdDetail;
import events.AdEvent2;
import ads.AdLevel;
import events.AdEvent2;
import events.AdEvent2;
import ads.AdOrdinal;
import ads.AdPlain;
import ads.AdPriority;
import ads.AdRef;
import events.AdEvent2;
import events.AdEvent2;
import ads.AdSpan;
import events.AdEvent2;
import ads.AdText;
import events.AdEvent2;
import events.AdEvent2;
import events.AdEvent2;
import events.AdEvent2;
import ads.PlayerEvent;

import app.events2.AdBreakEndEvent;
import app.events2.AdBreakIgnoredEvent;
import app.events2.AdBreakStartEvent;
import app.events2.AdClickEvent;
import app.events2.AdCompanionsEvent;
import app.events2.AdCompleteEvent;
import app.events2.AdErrorEvent2;
import app.events2.AdImpressionEvent;
import app.events2.AdLoadedEvent;
import app.events2.AdLoadedXmlEvent;
import app.events2.AdMetaEvent;
import app.events2.AdPauseEvent;
import app.events2.AdPlayEvent;
import app.events2.AdRequestEvent;
import app.events2.AdScheduleEvent;
import app.events2.AdSkippedEvent;
import app.events2.AdStartedEvent;
import app.events2.AdTimeEvent;
import app.events2.AdViewableImpressionEvent;
import app.events2.AdWarningEvent;
import app.events2.BeforeCompleteEvent;
import app.events2.BeforePlayEvent;

import events.AdEventType;

import java.util.Set;

public final class AdEventDispatcher
extends EventDispatcher<AdEventType>
{
    /**
     * The Handler goes only to the EventDispatcher constructor; this class keeps no state of its
     * own.
     */
    public AdEventDispatcher( Handler handler ) {
        super( handler );
    }

    /**
     * Callers must keep the set and the payload matched to the type. The payload cast sits outside
     * the loop, so a payload of the wrong class throws ClassCastException before any listener
     * runs. A listener lacking the interface throws partway through the loop, after earlier
     * listeners were already called. A type with no case below is ignored, and an empty set calls
     * nothing.
     */
    @Override
    public final void notifyListeners( AdEventType type, Set<PlayerEvent> set, AdEvent2 event )
    {
        // Switching on a null type throws NullPointerException before any listener is reached.
        switch( type )
        {
            case AD_IMPRESSION: {
                // The same AdDetail instance is handed to every AdImpressionEvent listener in
                // turn.
                AdDetail detail = (AdDetail) event;
                for( PlayerEvent listener : set ) {
                    ((AdImpressionEvent) listener).onAdImpression( detail );
                }
                // Each case ends in break; without it the same set would then be cast to the next
                // case's listener interface and fail.
                break;
            }
            case AD_STARTED: {
                // onAdStarted takes no argument, so AD_STARTED listeners learn only that the event
                // happened.
                AdEvent2 data = (AdEvent2) event;
                for( PlayerEvent listener : set ) {
                    ((AdStartedEvent) listener).onAdStarted();
                }
                break;
            }
            case AD_TIME: {
                // Each AdTimeEvent listener receives the AdSpan carried by AD_TIME.
                AdSpan span = (AdSpan) event;
                for( PlayerEvent listener : set ) {
                    ((AdTimeEvent) listener).onAdTime( span );
                }
                break;
            }
            case AD_META: {
                // AD_META hands its AdOrdinal to onAdMeta.
                AdOrdinal ordinal = (AdOrdinal) event;
                for( PlayerEvent listener : set ) {
                    ((AdMetaEvent) listener).onAdMeta( ordinal );
                }
                break;
            }
            case AD_WARNING: {
                // AD_WARNING, like AD_STARTED, reaches listeners through a callback with no
                // arguments.
                AdEvent2 data = (AdEvent2) event;
                for( PlayerEvent listener : set ) {
                    ((AdWarningEvent) listener).onAdWarning();
                }
                break;
            }
            case AD_PAUSE: {
                // AD_PAUSE hands its AdRef to onAdPause.
                AdRef ref = (AdRef) event;
                for( PlayerEvent listener : set ) {
                    ((AdPauseEvent) listener).onAdPause( ref );
                }
                break;
            }
            case AD_PLAY: {
                // AD_PLAY hands its AdPriority to onAdPlay.
                AdPriority priority = (AdPriority) event;
                for( PlayerEvent listener : set ) {
                    ((AdPlayEvent) listener).onAdPlay( priority );
                }
                break;
            }
            case AD_CLICK: {
                // AD_CLICK hands its AdPlain to onAdClick.
                AdPlain plain = (AdPlain) event;
                for( PlayerEvent listener : set ) {
                    ((AdClickEvent) listener).onAdClick( plain );
                }
                break;
            }
            case AD_ERROR: {
                AdEvent2 data = (AdEvent2) event;
                // Listeners only learn that an error happened; the AdEvent2 is not passed to
                // them.
                for( PlayerEvent listener : set ) {
                    ((AdErrorEvent2) listener).onAdError();
                }
                break;
            }
            case AD_BREAK_START: {
                // TypedEventDispatcher registers itself for AD_BREAK_START and reads the code
                // field of this AdCode to decide whether filtering starts.
                AdCode code = (AdCode) event;
                for( PlayerEvent listener : set ) {
                    ((AdBreakStartEvent) listener).onAdBreakStart( code );
                }
                break;
            }
            case AD_BREAK_END: {
                // TypedEventDispatcher registers itself for AD_BREAK_END and clears its ad-break
                // flag when this runs.
                AdCount count = (AdCount) event;
                for( PlayerEvent listener : set ) {
                    ((AdBreakEndEvent) listener).onAdBreakEnd( count );
                }
                break;
            }
            case AD_BREAK_IGNORED: {
                // AD_BREAK_IGNORED, AD_COMPANIONS, AD_REQUEST, AD_LOADED, AD_SCHEDULE and
                // AD_LOADED_XML all call callbacks with no arguments, so their payloads stay here.
                AdEvent2 data = (AdEvent2) event;
                for( PlayerEvent listener : set ) {
                    ((AdBreakIgnoredEvent) listener).onAdBreakIgnored();
                }
                break;
            }
            case AD_COMPANIONS: {
                AdEvent2 data = (AdEvent2) event;
                for( PlayerEvent listener : set ) {
                    ((AdCompanionsEvent) listener).onAdCompanions();
                }
                break;
            }
            case AD_REQUEST: {
                AdEvent2 data = (AdEvent2) event;
                for( PlayerEvent listener : set ) {
                    ((AdRequestEvent) listener).onAdRequest();
                }
                break;
            }
            case AD_LOADED: {
                AdEvent2 data = (AdEvent2) event;
                for( PlayerEvent listener : set ) {
                    ((AdLoadedEvent) listener).onAdLoaded();
                }
                break;
            }
            case AD_SCHEDULE: {
                AdEvent2 data = (AdEvent2) event;
                for( PlayerEvent listener : set ) {
                    ((AdScheduleEvent) listener).onAdSchedule();
                }
                break;
            }
            case AD_LOADED_XML: {
                AdEvent2 data = (AdEvent2) event;
                for( PlayerEvent listener : set ) {
                    ((AdLoadedXmlEvent) listener).onAdLoadedXml();
                }
                break;
            }
            case AD_COMPLETE: {
                // AD_COMPLETE hands its AdLevel to onAdComplete.
                AdLevel level = (AdLevel) event;
                for( PlayerEvent listener : set ) {
                    ((AdCompleteEvent) listener).onAdComplete( level );
                }
                break;
            }
            case BEFORE_PLAY: {
                // BEFORE_PLAY, BEFORE_COMPLETE and AD_VIEWABLE_IMPRESSION also call callbacks with
                // no arguments.
                AdEvent2 data = (AdEvent2) event;
                for( PlayerEvent listener : set ) {
                    ((BeforePlayEvent) listener).onBeforePlay();
                }
                break;
            }
            case BEFORE_COMPLETE: {
                AdEvent2 data = (AdEvent2) event;
                for( PlayerEvent listener : set ) {
                    ((BeforeCompleteEvent) listener).onBeforeComplete();
                }
                break;
            }
            case AD_VIEWABLE_IMPRESSION: {
                AdEvent2 data = (AdEvent2) event;
                for( PlayerEvent listener : set ) {
                    ((AdViewableImpressionEvent) listener).onAdViewableImpression();
                }
                break;
            }
            case AD_SKIPPED: {
                // AD_SKIPPED hands its AdText to onAdSkipped.
                AdText text = (AdText) event;
                for( PlayerEvent listener : set ) {
                    ((AdSkippedEvent) listener).onAdSkipped( text );
                }
                break;
            }
        }
    }
}
