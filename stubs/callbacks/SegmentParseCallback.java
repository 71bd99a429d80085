// Stand-in for the SDK's receiver of parsed HLS playlist tags (missing from the tree), written from
// its callers: HlsPlaylistHandler hands one to each SegmentParseTask, and the tags parsed from a
// playlist (date ranges, program date-times) become player messages at their start positions,
// delivered back to the handler on the main looper when playback reaches them.
package callbacks;

import android.os.Looper;

import androidx.media3.exoplayer.PlayerMessage;

import ads.AdBaseInfo;

import app.playback.PlaybackSession;

import hls.HlsPlaylistHandler;

import java.util.List;

import playlist.HlsTagUtils;

public final class SegmentParseCallback implements HlsTagUtils.TagCallback<AdBaseInfo> {
    public final HlsPlaylistHandler handler;

    public SegmentParseCallback(HlsPlaylistHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onTagsParsed(List<AdBaseInfo> tags) {
        PlaybackSession session = this.handler.loader;
        if (session == null) {
            return;
        }
        for (AdBaseInfo tag : tags) {
            PlayerMessage message = session.exoPlayer.createMessage(this.handler)
                    .setPosition((long) (tag.start * 1000.0d))
                    .setPayload(tag)
                    .setLooper(Looper.getMainLooper())
                    .setDeleteAfterDelivery(false)
                    .send();
            this.handler.pendingMessages.add(message);
        }
    }
}
