/*
 * Player listener that starts the stored video as soon as the player reports it is ready.
 */
package app.listeners;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

/**
 * Plays a live lecture's YouTube video once the player is ready, from its start, as
 * YouTubeDialogActivity's listener does.
 */
public final class YoutubeVideoCallback extends AbstractYouTubePlayerListener {
    public final String videoCode;

    public YoutubeVideoCallback(String videoCode) {
        this.videoCode = videoCode;
    }

    @Override
    public void onReady(YouTubePlayer youTubePlayer) {
        // The second argument is the start time in seconds, so every load begins at the opening.
        youTubePlayer.loadVideo(videoCode, 0f);
    }
}
