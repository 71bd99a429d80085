// Stand-in for androidx.media3.exoplayer.hls.HlsManifest (media3-exoplayer-hls is not served):
// the manifest object a player timeline carries for an HLS stream.
package androidx.media3.exoplayer.hls;

import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist;

public final class HlsManifest {
    /**
     * Only the media playlist is kept; media3's HlsManifest also holds the multivariant playlist.
     */
    public final HlsMediaPlaylist mediaPlaylist;

    public HlsManifest(HlsMediaPlaylist mediaPlaylist) {
        this.mediaPlaylist = mediaPlaylist;
    }
}
