// Stand-in for the video-player SDK's content progress provider of its IMA ads (missing from the
// tree): the position and duration of the active playback provider, for the ads' schedule.
package views;

import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import app.playback.hls.PlayerApi;
import app.provider.ProviderManager;

public final class AdViewHolder implements ContentProgressProvider {
    public final ProviderManager playerPool;

    public AdViewHolder(ProviderManager playerPool) {
        this.playerPool = playerPool;
    }

    @Override
    public VideoProgressUpdate getContentProgress() {
        PlayerApi provider = playerPool.activeProvider;
        long duration = (long) (provider.getDurationJS() * 1000);
        if (duration <= 0) {
            return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
        }
        return new VideoProgressUpdate((long) (provider.getPositionJS() * 1000), duration);
    }
}
