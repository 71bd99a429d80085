// Stand-in for the Google IMA SDK (not served by any registry): only what the ads code calls.
package com.google.ads.interactivemedia.v3.api.player;

import java.util.HashMap;
import java.util.List;

public interface VideoStreamPlayer extends ContentProgressProvider {
    void addCallback(VideoStreamPlayerCallback callback);

    void removeCallback(VideoStreamPlayerCallback callback);

    void loadUrl(String url, List<HashMap<String, String>> subtitles);

    int getVolume();

    void pause();

    void resume();

    void seek(long timeMs);

    void onAdBreakStarted();

    void onAdBreakEnded();

    void onAdPeriodStarted();

    void onAdPeriodEnded();

    interface VideoStreamPlayerCallback {
        void onUserTextReceived(String text);
    }
}
