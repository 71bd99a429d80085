// Stand-in for androidx.media3.exoplayer.hls.SampleQueueMappingException (media3-exoplayer-hls is
// not served).
package androidx.media3.exoplayer.hls;

import java.io.IOException;

public final class SampleQueueMappingException extends IOException {
    public SampleQueueMappingException(String mimeType) {
        super("Unable to bind a sample queue to TrackGroup with MIME type " + mimeType + ".");
    }
}
