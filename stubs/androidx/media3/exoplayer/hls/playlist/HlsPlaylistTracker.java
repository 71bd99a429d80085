// Stand-in for androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker (media3-exoplayer-hls is
// not served): only its two exception types, which the engine maps to error codes.
package androidx.media3.exoplayer.hls.playlist;

import android.net.Uri;

import java.io.IOException;

public interface HlsPlaylistTracker {
    final class PlaylistResetException extends IOException {
        public final Uri url;

        public PlaylistResetException(Uri url) {
            this.url = url;
        }
    }

    final class PlaylistStuckException extends IOException {
        public final Uri url;

        public PlaylistStuckException(Uri url) {
            this.url = url;
        }
    }
}
