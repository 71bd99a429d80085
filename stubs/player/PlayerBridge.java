// Stand-in for the SDK's bridge to the public player's listeners (missing from the tree), written
// from its caller, an R8 holder class: the host's playback-rate listeners and the player instance
// they are told about.
package player;

import callbacks.PlayerListener;

import java.util.List;

public final class PlayerBridge {
    public Host host;

    public interface Host {
        List<PlayerListener> getListeners();

        Object getInstance();
    }
}
