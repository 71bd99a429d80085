// Stand-in for the video-player SDK's holder of the playback providers (missing from the tree),
// which the player is built with.
package state;

import app.provider.ProviderManager;

public final class PlayerPoolHolder {
    public final ProviderManager playerPool;

    public PlayerPoolHolder(ProviderManager playerPool) {
        this.playerPool = playerPool;
    }
}
