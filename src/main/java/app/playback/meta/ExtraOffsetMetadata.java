/*
 * A fixed offset taken from the first constructor argument, paired with a map of string extras.
 */
package app.playback.meta;

import java.util.Map;

public final class ExtraOffsetMetadata extends FixedOffset {
    public final Map<String, String> extras;

    public ExtraOffsetMetadata(double d, double d2, Map map) {
        super(d);
        this.extras = map;
    }
}
