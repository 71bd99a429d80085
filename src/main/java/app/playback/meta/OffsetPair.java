/*
 * A fixed offset whose value is the first constructor argument.
 */
package app.playback.meta;

public final class OffsetPair extends FixedOffset {
    public OffsetPair(double d, double d2) {
        super(d);
    }
}
