// Stand-in for the video-player SDK's type of what triggers events in the web player (missing from
// the tree): the JS event dispatcher. Callers use it as that class.
package player.bridge;

public interface EventTrigger {
}
