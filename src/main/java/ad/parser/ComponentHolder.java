/*
 * Bundles seventeen event dispatchers so they can be handed around as one value. Each constructor
 * argument is stored once in a public final field, so the set cannot change after construction.
 * There is no behaviour here beyond that. Callers read whichever field they need directly.
 */
package ad.parser;

import app.event.dispatch.AdEventDispatcher;
import app.event.dispatch.AdTrackingDispatcher;
import app.event.dispatch.SetupEventDispatcher;
import app.event.dispatch.MetaEventDispatcher;
import app.event.dispatch.OpenCloseEventDispatcher;
import app.event.dispatch.PlayerEventDispatcher;
import app.event.dispatch.PlaylistEventDispatcher;
import app.event.dispatch.QualityEventDispatcher;
import app.event.dispatch.SessionEventDispatcher;
import app.event.dispatch.FullscreenEventDispatcher;
import app.event.dispatch.SeekEventDispatcher;
import app.event.dispatch.ViewableEventDispatcher;
import app.event.dispatch.VolumeEventDispatcher;
import app.event.dispatch.MetadataEventDispatcher;
import app.event.dispatch.PlaybackEventDispatcher;
import app.event.dispatch.ProgressEventDispatcher;
import app.event.dispatch.TimelineEventDispatcher;

public final class ComponentHolder
{
    /**
     * Go by each field's declared type, not its name, to know which dispatcher it holds:
     * sessionHandler holds the AdEventDispatcher, stateHandler the PlaylistEventDispatcher,
     * eventHandler the VolumeEventDispatcher, and so on down the list.
     */
    public final AdEventDispatcher sessionHandler;
    public final PlaylistEventDispatcher stateHandler;
    public final PlayerEventDispatcher timeHandler;
    public final PlaybackEventDispatcher bufferHandler;
    public final TimelineEventDispatcher seekHandler;
    public final AdTrackingDispatcher rateHandler;
    public final ProgressEventDispatcher volumeHandler;
    public final MetaEventDispatcher errorHandler;
    public final QualityEventDispatcher qualityHandler;
    public final SessionEventDispatcher trackHandler;
    public final OpenCloseEventDispatcher playlistHandler;
    public final SeekEventDispatcher loadHandler;
    public final ViewableEventDispatcher adHandler;
    public final VolumeEventDispatcher eventHandler;
    public final SetupEventDispatcher captionHandler;
    public final FullscreenEventDispatcher surfaceHandler;
    public final MetadataEventDispatcher layoutHandler;

    /**
     * Parameters arrive in the same order as the fields, and each is copied straight across.
     * Nothing is checked, so a null argument is stored as null and surfaces only when that field
     * is later used. Adding a dispatcher means adding a field, a parameter in the matching
     * position and an assignment, and updating every caller's argument list.
     */
    public ComponentHolder(final AdEventDispatcher sessionHandler2, final PlaylistEventDispatcher stateHandler2, final PlayerEventDispatcher timeHandler2, final PlaybackEventDispatcher bufferHandler2, final TimelineEventDispatcher seekHandler2, final AdTrackingDispatcher rateHandler2, final ProgressEventDispatcher volumeHandler2, final MetaEventDispatcher errorHandler2, final QualityEventDispatcher qualityHandler2, final SessionEventDispatcher trackHandler2, final OpenCloseEventDispatcher playlistHandler2, final SeekEventDispatcher loadHandler2, final ViewableEventDispatcher adHandler2, final VolumeEventDispatcher eventHandler2, final SetupEventDispatcher captionHandler2, final FullscreenEventDispatcher surfaceHandler2, final MetadataEventDispatcher layoutHandler2) {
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
