// Stand-in for the video-player SDK's type of what answers the web player's callbacks (missing from
// the tree): the web view host. Callers read it as that class.
package player.bridge;

public interface BridgeTarget {
}
