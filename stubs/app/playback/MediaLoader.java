// Stand-in for the SDK's type of the object that loads media into a player session (missing from
// the tree), written from its callers: ExoPlaybackController is the one implementation, and the
// holders of a MediaLoader cast it back to ExoPlaybackController.
package app.playback;

public interface MediaLoader {
}
