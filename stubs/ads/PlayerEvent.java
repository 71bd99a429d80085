// Stand-in for the video-player SDK's event-listener marker (missing from the tree): every
// listener interface of the player's events extends it.
package ads;

public interface PlayerEvent {}
