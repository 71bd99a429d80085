// Stand-in for the Google IMA SDK (not served by any registry): only what the ads code calls.
package com.google.ads.interactivemedia.v3.api;

import android.view.View;
import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer;

public interface StreamDisplayContainer {
    void setVideoStreamPlayer(VideoStreamPlayer player);

    VideoStreamPlayer getVideoStreamPlayer();

    void setAdContainer(ViewGroup container);

    void registerVideoControlsOverlay(View overlay);
}
