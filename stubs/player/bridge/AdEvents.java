// Stand-in for the video-player SDK's type of the web player controller as its ad code holds it
// (missing from the tree); the ad code reads nothing through it.
package player.bridge;

public interface AdEvents {
}
