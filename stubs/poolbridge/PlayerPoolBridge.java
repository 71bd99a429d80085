// Stand-in for the video-player SDK's caption selector (missing from the tree): selects the caption
// track at an index on the playback provider that is active.
package poolbridge;

import app.provider.ProviderManager;
import captions.CaptionsProvider;
import casting.CastHolder;

public final class PlayerPoolBridge implements CaptionsProvider {
    public final ProviderManager playerPool;
    public final CastHolder castHolder;

    public PlayerPoolBridge(ProviderManager playerPool, CastHolder castHolder) {
        this.playerPool = playerPool;
        this.castHolder = castHolder;
    }

    @Override
    public void select(int index) {
        playerPool.activeProvider.setSubtitlesTrack(index);
    }
}
