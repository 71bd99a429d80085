// Stand-in for the SDK's playback-rate payload (missing from the tree), which an R8 holder class
// passes on to the public player's listeners.
package player;

public final class PlaybackRate {
}
