/*
 * Groups a CastPlayer with the caption mapper and captions bridge it uses, plus mutable positions
 * and an active index.
 */
package app.cast.bridge;

import android.util.SparseLongArray;

import cast.CaptionsBridge;

public final class CastSessionState {
    public final CaptionsBridge mediaFactory;
    public final CastPlayer player;
    /**
     * Starts null until assigned.
     */
    public SparseLongArray positions;
    public final CaptionTrackMapper captionMapper;
    public int activeIndex = -1;

    public CastSessionState(CastPlayer media, CaptionTrackMapper mapper, CaptionsBridge factory) {
        player = media;
        captionMapper = mapper;
        mediaFactory = factory;
    }
}
