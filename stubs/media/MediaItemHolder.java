// Stand-in for the SDK's per-provider event sender (missing from the tree), written from its
// callers: the playback controllers report state, seek range, seeks and quality changes of their
// provider through it, and fire their other events on its JS event dispatcher.
package media;

import ad.json.QualityLevelMapper;

import media.track.VideoQuality;

import player.bridge.JsEventDispatcher;

public final class MediaItemHolder {
    public final JsEventDispatcher jsEvaluator;

    public MediaItemHolder(JsEventDispatcher jsEvaluator) {
        this.jsEvaluator = jsEvaluator;
    }

    private static String quote(String value) {
        return String.format("'%s'", value);
    }

    public void setPlaybackState(String providerId, int state) {
        this.jsEvaluator.triggerEventWithArg(quote("state"), quote(providerId), String.valueOf(state));
    }

    /** start and end in seconds. */
    public void setSeekRange(String providerId, long start, long end) {
        this.jsEvaluator.triggerEventWithArgs(quote("seekRange"), quote(providerId), String.valueOf(start),
                String.valueOf(end));
    }

    public void onSeek(String providerId) {
        this.jsEvaluator.triggerEvent(quote("seek"), quote(providerId));
    }

    public void setQuality(String providerId, boolean auto, VideoQuality quality, String reason) {
        String level = quality != null ? QualityLevelMapper.qualityLevelToJson(quality).toString() : "null";
        this.jsEvaluator.triggerEventWithManyArgs(quote("visualQuality"), quote(providerId), level,
                String.valueOf(auto), quote(reason));
    }
}
