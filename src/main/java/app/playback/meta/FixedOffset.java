/*
 * Base class for offsets known at construction. getOffset returns the constructor value unchanged.
 */
package app.playback.meta;

public abstract class FixedOffset implements OffsetProvider {
    public final double offset;

    public FixedOffset(double d) {
        this.offset = d;
    }

    @Override // app.playback.meta.OffsetProvider
    public final double getOffset() {
        return this.offset;
    }
}
