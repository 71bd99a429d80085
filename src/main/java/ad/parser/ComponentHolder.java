package ad.parser;

import app.event.dispatch.AdEventDispatcher;
import app.event.dispatch.AdTrackingDispatcher;
import app.event.dispatch.EventDispatcherG;
import app.event.dispatch.EventDispatcherI;
import app.event.dispatch.EventDispatcherJ;
import app.event.dispatch.EventDispatcherK;
import app.event.dispatch.EventDispatcherL;
import app.event.dispatch.EventDispatcherM;
import app.event.dispatch.EventDispatcherN;
import app.event.dispatch.EventDispatcherO;
import app.event.dispatch.EventDispatcherP;
import app.event.dispatch.EventDispatcherQ;
import app.event.dispatch.EventDispatcherR;
import app.event.dispatch.MetadataEventDispatcher;
import app.event.dispatch.PlaybackEventDispatcher;
import app.event.dispatch.ProgressEventDispatcher;
import app.event.dispatch.TimelineEventDispatcher;

/**
 * Holds one dispatcher of each of seventeen distinct types. Every field is final and public, so
 * the set is fixed once built but readable anywhere. Read each field by its type rather than its
 * name.
 */
public final class ComponentHolder
{
    public final AdEventDispatcher sessionHandler;
    public final EventDispatcherL stateHandler;
    public final EventDispatcherK timeHandler;
    public final PlaybackEventDispatcher bufferHandler;
    public final TimelineEventDispatcher seekHandler;
    public final AdTrackingDispatcher rateHandler;
    public final ProgressEventDispatcher volumeHandler;
    public final EventDispatcherI errorHandler;
    public final EventDispatcherM qualityHandler;
    public final EventDispatcherN trackHandler;
    public final EventDispatcherJ playlistHandler;
    public final EventDispatcherP loadHandler;
    public final EventDispatcherQ adHandler;
    public final EventDispatcherR eventHandler;
    public final EventDispatcherG captionHandler;
    public final EventDispatcherO surfaceHandler;
    public final MetadataEventDispatcher layoutHandler;

    /**
     * Each parameter has a different type, so passing arguments in the wrong order fails to
     * compile instead of misrouting a dispatcher. No null check is made, so a null argument leaves
     * that field null.
     */
    public ComponentHolder(final AdEventDispatcher sessionHandler2, final EventDispatcherL stateHandler2, final EventDispatcherK timeHandler2, final PlaybackEventDispatcher bufferHandler2, final TimelineEventDispatcher seekHandler2, final AdTrackingDispatcher rateHandler2, final ProgressEventDispatcher volumeHandler2, final EventDispatcherI errorHandler2, final EventDispatcherM qualityHandler2, final EventDispatcherN trackHandler2, final EventDispatcherJ playlistHandler2, final EventDispatcherP loadHandler2, final EventDispatcherQ adHandler2, final EventDispatcherR eventHandler2, final EventDispatcherG captionHandler2, final EventDispatcherO surfaceHandler2, final MetadataEventDispatcher layoutHandler2) {
        this.sessionHandler = sessionHandler2;
        this.stateHandler = stateHandler2;
        this.timeHandler = timeHandler2;
        this.bufferHandler = bufferHandler2;
        this.seekHandler = seekHandler2;
        this.rateHandler = rateHandler2;
        this.volumeHandler = volumeHandler2;
        this.errorHandler = errorHandler2;
        this.qualityHandler = qualityHandler2;
        this.trackHandler = trackHandler2;
        this.playlistHandler = playlistHandler2;
        this.loadHandler = loadHandler2;
        this.adHandler = adHandler2;
        this.eventHandler = eventHandler2;
        this.captionHandler = captionHandler2;
        this.surfaceHandler = surfaceHandler2;
        this.layoutHandler = layoutHandler2;
    }
}
