// Stand-in for the video-player SDK's view of the player state that its IMA code is handed
// (missing from the tree): the playback state tracker. The IMA code reads nothing through it.
package player.bridge;

public interface AdConfig {
}
