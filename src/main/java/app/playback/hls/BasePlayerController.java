/*
 * Shared base for player controllers. Subclasses supply raw position, current position and
 * duration values, and this class divides each by 1000 for the JavaScript getters and packs them
 * into the tick JSON. The other queries return fixed values: empty JSON arrays, zero and false.
 * setSource runs the URL through the injected resolver and stores the detected stream type,
 * keeping both in public fields. Playback commands are empty defaults.
 */
package app.playback.hls;

import ad.json.MediaItemJson;

import format.StreamFormatDetector;

import media.MediaItemHolder;

import org.json.JSONException;
import org.json.JSONObject;

import urls.UrlResolver;

public abstract class BasePlayerController implements PlayerApi {
    public final UrlResolver eventLogger;
    public MediaItemHolder mediaItemHolder;
    public String providerId;
    public String sourceUrl;
    public int sourceType;

    public BasePlayerController(MediaItemHolder mediaItemHolder, UrlResolver urlResolver) {
        this.mediaItemHolder = mediaItemHolder;
        this.eventLogger = urlResolver;
    }

    public abstract long getCurrentPosition();

    @Override // app.playback.hls.PlayerApi
    public final String getAudioTracks() {
        return "[]";
    }

    @Override // app.playback.hls.PlayerApi
    public int getBufferPercentage() {
        return 0;
    }

    @Override // app.playback.hls.PlayerApi
    public final int getCurrentAudioTrack() {
        return 0;
    }

    /**
     * Divides in float, so a raw value of 1500 comes back as 1.5f. The other two JS getters follow
     * the same rule.
     */
    @Override // app.playback.hls.PlayerApi
    public final float getCurrentPositionJS() {
        return ((float) getCurrentPosition()) / 1000.0f;
    }

    public abstract long getDuration();

    @Override // app.playback.hls.PlayerApi
    public final float getDurationJS() {
        return ((float) getDuration()) / 1000.0f;
    }

    @Override // app.playback.hls.PlayerApi
    public final String getQualityLevels() {
        return "[]";
    }

    public abstract long getPosition();

    @Override // app.playback.hls.PlayerApi
    public final float getPositionJS() {
        return ((float) getPosition()) / 1000.0f;
    }

    @Override // app.playback.hls.PlayerApi
    public final String getProviderId() {
        return this.providerId;
    }

    @Override // app.playback.hls.PlayerApi
    public final int getTickInterval() {
        return 100;
    }

    /**
     * Reads all four values at call time. The three time values go through the JS getters, so they
     * use the same 1/1000 scale as those getters.
     */
    @Override // app.playback.hls.PlayerApi
    public final String getWebTickData() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("bufferPercent", getBufferPercentage());
            jSONObject.put("position", (double) getPositionJS());
            jSONObject.put("currentTime", (double) getCurrentPositionJS());
            jSONObject.put("duration", (double) getDurationJS());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject.toString();
    }

    @Override // app.playback.hls.PlayerApi
    public boolean isAudioFile() {
        return false;
    }

    @Override // app.playback.hls.PlayerApi
    public void mute(boolean z) {
    }

    @Override // app.playback.hls.PlayerApi
    public void pause() {
    }

    @Override // app.playback.hls.PlayerApi
    public void play() {
    }

    @Override // app.playback.hls.PlayerApi
    public void seek(float f) {
    }

    @Override // app.playback.hls.PlayerApi
    public void setPlaybackRate(float f) {
    }

    @Override // app.playback.hls.PlayerApi
    public final void setProviderId(String str) {
        this.providerId = str;
    }

    @Override // app.playback.hls.PlayerApi
    public void setSource(String url, String providerId, String name, float height, boolean autoplay, float bitrate) {
        // The resolver's output, not the raw url, becomes sourceUrl. The stream type is detected
        // from the second argument, providerId.
        this.sourceUrl = this.eventLogger.resolve(url);
        this.sourceType = StreamFormatDetector.detect(providerId);
    }

    @Override // app.playback.hls.PlayerApi
    public void stop() {
    }

    @Override // app.playback.hls.PlayerApi
    public final boolean supports(String str) {
        // Returns true only when the parsed item's trackIndex is non-zero. Malformed JSON prints
        // its trace and also yields false.
        try {
            return MediaItemJson.parse(new JSONObject(str)).trackIndex != 0;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }
}
