// Stand-in for the SDK's type of the HLS playlist loader (missing from the tree), written from its
// callers: PlaylistLoader is its one implementation, held by HlsPlaylistHandler.
package playlist;

public interface PlaylistSource {
}
