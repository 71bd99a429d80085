// Stand-in for the video-player SDK's ExoPlayer settings (missing from the tree): the load control
// and whether HLS streams are prepared without loading chunks first. The player view builds the
// defaults: media3's default load control, chunkful preparation.
package com.longtailvideo.jwplayer.player;

import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.LoadControl;

public final class ExoPlayerSettingImpl {
    public LoadControl getLoadControl() {
        return new DefaultLoadControl();
    }

    public boolean isChunkLessPreparationEnabled() {
        return false;
    }
}
