/*
 * A PlaylistSource implementation that declares no fields or methods of its own.
 */
package playlist;

public final class PlaylistLoader implements PlaylistSource {
}
