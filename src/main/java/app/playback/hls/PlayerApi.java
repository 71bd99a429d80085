/*
 * Player operations shared by the JavaScript bridge and the native controllers. JsPlayerBridge
 * implements it by forwarding to another PlayerApi, and BasePlayerController supplies defaults for
 * most of its methods.
 */
package app.playback.hls;

import app.playback.MediaLoader;

public interface PlayerApi {
    void destroy();

    MediaLoader getVideoSize();

    String getAudioTracks();

    int getBufferPercentage();

    int getCurrentAudioTrack();

    float getCurrentPositionJS();

    float getDurationJS();

    String getProviderId();

    String getQualityLevels();

    float getPositionJS();

    int getTickInterval();

    String getWebTickData();

    void init(String str, String str2, int i);

    boolean isAudioFile();

    void load();

    void mute(boolean z);

    void pause();

    void play();

    void seek(float f);

    void setCurrentAudioTrack(int i);

    void setCurrentQuality(int i);

    void setPlaybackRate(float f);

    void setProviderId(String str);

    /**
     * Arguments are positional. The fourth and sixth are both float, so swapping them would still
     * compile.
     */
    void setSource(String str, String str2, String str3, float f, boolean z, float f2);

    void setSubtitlesTrack(int i);

    void stop();

    boolean supports(String str);

    void volume(float f);
}
