/*
 * Event carrying int width and height plus a VideoQuality reference, all stored as given.
 */
package ads;

import events.AdEvent2;
import media.track.VideoQuality;
import core.AdContext;

public final class AdSized extends AdEvent2 {
    public final int width, height;
    public final VideoQuality quality;
    public AdSized(AdContext context, int width, int height, VideoQuality quality) {
        super(context);
        this.width = width;
        this.height = height;
        this.quality = quality;
    }
}
