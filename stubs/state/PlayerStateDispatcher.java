// Stand-in for the SDK's dispatcher of player states to the public player's listeners (missing
// from the tree), written from its caller, an R8 holder class.
package state;

import listeners.PlayerStateListener;

import java.util.List;

public final class PlayerStateDispatcher {
    public Host owner;

    public interface Host {
        List<PlayerStateListener> getListeners();

        Object getInstance();
    }
}
