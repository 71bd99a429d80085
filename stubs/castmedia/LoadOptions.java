// Stand-in for the Cast framework's load request data (not served; package castmedia), made through
// its full constructor in argument order: the media, the queue options, autoplay, the start position
// in ms and the playback rate are kept; the arguments the SDK passes as null or 0 are not.
package castmedia;

import com.google.android.gms.cast.MediaInfo;

public final class LoadOptions {
    public final MediaInfo mediaInfo;
    public final QueueOptions queueOptions;
    public final Boolean autoplay;
    public final long currentTimeMs;
    public final double playbackRate;

    public LoadOptions(MediaInfo mediaInfo, QueueOptions queueOptions, Boolean autoplay, long currentTimeMs,
                       double playbackRate, Object arg5, Object arg6, Object arg7, Object arg8, Object arg9,
                       Object arg10, long arg11) {
        this.mediaInfo = mediaInfo;
        this.queueOptions = queueOptions;
        this.autoplay = autoplay;
        this.currentTimeMs = currentTimeMs;
        this.playbackRate = playbackRate;
    }
}
