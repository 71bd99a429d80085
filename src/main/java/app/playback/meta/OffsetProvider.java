/*
 * Single-method contract for anything that can report a numeric offset.
 */
package app.playback.meta;

public interface OffsetProvider {
    double getOffset();
}
