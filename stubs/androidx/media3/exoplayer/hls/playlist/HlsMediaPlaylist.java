// Stand-in for androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist (media3-exoplayer-hls is
// not served): the fields of a parsed media playlist that the engine reads.
package androidx.media3.exoplayer.hls.playlist;

import java.util.List;

public final class HlsMediaPlaylist {
    public final long startTimeUs;
    public final boolean hasEndTag;
    public final List<String> tags;

    public HlsMediaPlaylist(long startTimeUs, boolean hasEndTag, List<String> tags) {
        this.startTimeUs = startTimeUs;
        this.hasEndTag = hasEndTag;
        this.tags = tags;
    }
}
