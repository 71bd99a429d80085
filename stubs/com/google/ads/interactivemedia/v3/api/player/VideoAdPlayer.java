// Stand-in for the Google IMA SDK (not served by any registry): only what the ads code calls.
package com.google.ads.interactivemedia.v3.api.player;

import com.google.ads.interactivemedia.v3.api.AdPodInfo;

public interface VideoAdPlayer {
    void addCallback(VideoAdPlayerCallback callback);

    void removeCallback(VideoAdPlayerCallback callback);

    VideoProgressUpdate getAdProgress();

    int getVolume();

    void loadAd(AdMediaInfo mediaInfo, AdPodInfo podInfo);

    void playAd(AdMediaInfo mediaInfo);

    void pauseAd(AdMediaInfo mediaInfo);

    void stopAd(AdMediaInfo mediaInfo);

    void release();

    /**
     * The IMA callback also has onLoaded, onBuffering and onContentComplete; this stub lacks all
     * three.
     */
    interface VideoAdPlayerCallback {
        void onAdProgress(AdMediaInfo mediaInfo, VideoProgressUpdate update);

        void onVolumeChanged(AdMediaInfo mediaInfo, int percent);

        void onPlay(AdMediaInfo mediaInfo);

        void onPause(AdMediaInfo mediaInfo);

        void onResume(AdMediaInfo mediaInfo);

        void onEnded(AdMediaInfo mediaInfo);

        void onError(AdMediaInfo mediaInfo);
    }
}
