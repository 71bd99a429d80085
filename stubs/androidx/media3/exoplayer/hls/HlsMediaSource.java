// Stand-in for androidx.media3.exoplayer.hls.HlsMediaSource (media3-exoplayer-hls is not served).
// No HLS playlist parser exists without the real module: the factory hands the item to a
// progressive source with the same data source and DRM provider, so an HLS address reaches the
// player and fails there (UnrecognizedInputFormatException) on the player's own error path.
package androidx.media3.exoplayer.hls;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

public final class HlsMediaSource {
    private HlsMediaSource() {
    }

    public static final class Factory implements MediaSource.Factory {
        private final ProgressiveMediaSource.Factory delegate;
        /**
         * Only stored: this factory never reads it, whereas media3's HLS factory uses it to
         * prepare from playlists without loading chunks.
         */
        public boolean allowChunklessPreparation;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.delegate = new ProgressiveMediaSource.Factory(dataSourceFactory);
        }

        public Factory setAllowChunklessPreparation(boolean allowChunklessPreparation) {
            this.allowChunklessPreparation = allowChunklessPreparation;
            return this;
        }

        @Override
        public Factory setDrmSessionManagerProvider(DrmSessionManagerProvider drmSessionManagerProvider) {
            // A null provider is ignored here, unlike media3, which throws NullPointerException
            // for null.
            if (drmSessionManagerProvider != null) {
                this.delegate.setDrmSessionManagerProvider(drmSessionManagerProvider);
            }
            return this;
        }

        @Override
        public Factory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
            this.delegate.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy);
            return this;
        }

        @Override
        public int[] getSupportedTypes() {
            return new int[] {C.CONTENT_TYPE_HLS};
        }

        @Override
        public MediaSource createMediaSource(MediaItem mediaItem) {
            return this.delegate.createMediaSource(mediaItem);
        }
    }
}
