// Stand-in for the SDK's public player-state listener (missing from the tree), written from its
// caller, an R8 holder class.
package listeners;

import state.PlayerState;

public interface PlayerStateListener {
    void onPlayerState(Object player, PlayerState playerState);
}
