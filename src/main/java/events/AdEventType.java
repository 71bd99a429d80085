/*
 * Lists the ad-related player events and pairs each constant with a string event name and a class
 * extending PlayerEvent. The constructor stores both in public fields, and the two final getters
 * return them. Code written against PlayerEventType can therefore read any ad event's name and
 * class without knowing this enum. Names are unique within this enum, and values() returns the
 * constants in the order declared below.
 */
package events;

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

/**
 * Enumeration of all Ad type Events
 */
public enum AdEventType implements PlayerEventType {
    /**
     * Each constant's first argument is the string getEventName returns, and its second is the
     * class getEventClass returns.
     */
    AD_BREAK_START("adBreakStart", AdBreakStartEvent.class),
    AD_BREAK_END("adBreakEnd", AdBreakEndEvent.class),
    AD_BREAK_IGNORED("adBreakIgnored", AdBreakIgnoredEvent.class),
    AD_CLICK("adClick", AdClickEvent.class),
    AD_COMPANIONS("adCompanions", AdCompanionsEvent.class),
    AD_COMPLETE("adComplete", AdCompleteEvent.class),
    AD_ERROR("adError", AdErrorEvent2.class),
    AD_WARNING("adWarning", AdWarningEvent.class),
    AD_IMPRESSION("adImpression", AdImpressionEvent.class),
    AD_LOADED("adLoaded", AdLoadedEvent.class),
    AD_LOADED_XML("adLoadedXML", AdLoadedXmlEvent.class),
    AD_META("adMeta", AdMetaEvent.class),
    AD_PAUSE("adPause", AdPauseEvent.class),
    AD_PLAY("adPlay", AdPlayEvent.class),
    AD_REQUEST("adRequest", AdRequestEvent.class),
    AD_SCHEDULE("adSchedule", AdScheduleEvent.class),
    AD_SKIPPED("adSkipped", AdSkippedEvent.class),
    AD_STARTED("adStarted", AdStartedEvent.class),
    AD_TIME("adTime", AdTimeEvent.class),
    BEFORE_PLAY("beforePlay", BeforePlayEvent.class),
    BEFORE_COMPLETE("beforeComplete", BeforeCompleteEvent.class),
    AD_VIEWABLE_IMPRESSION("adViewableImpression", AdViewableImpressionEvent.class);

    /**
     * Assigned once in the constructor and read back by getEventName. The field is public, so
     * callers can also read it directly.
     */
    public String eventName;
    public Class<? extends PlayerEvent> eventClass;

    AdEventType(String eventName, Class<? extends PlayerEvent> eventClass) {
        this.eventName = eventName;
        this.eventClass = eventClass;
    }

    /**
     * Being final stops any constant from supplying its own body, so every constant reports the
     * name its constructor received.
     */
    @Override
    public final String getEventName() {
        return eventName;
    }

    @Override
    public final Class<? extends PlayerEvent> getEventClass() {
        return eventClass;
    }
}
