/*
 * Plays IMA ads through a shared ExoPlaybackController: loadAd resolves the ad URL and loads it,
 * playAd marks the player active and takes over the PlayerLifecycleObserver slot, and stopAd or
 * release tear the session down. State reports from the ExoPlayer event bridge become IMA
 * callbacks (onPlay, onResume, onPause, onEnded, onError), each sent only while isActive, and a
 * PositionTracker runs while the ad is playing. When the host pauses, the session is released and
 * its position saved; on resume it is rebuilt from adUrl and that position. session, adUrl,
 * position and pendingStart are the state these paths share.
 */
package ads.ima;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.media3.common.VideoSize;

import app.lifecycle.LifecycleEvent;
import app.lifecycle.PauseObserver;
import app.lifecycle.ResumeObserver;
import app.playback.ExoPlaybackController;
import app.playback.ExoPlayerEventBridge;
import app.playback.MediaLoader;
import app.playback.MediaSessionHandle;
import app.playback.PlaybackSession;
import app.playback.hls.PlayerLifecycleObserver;
import app.provider.AdPlayback;
import listeners.PlayerListener;
import player.bridge.AdConfig;
import player.bridge.AdEvents;
import player.bridge.PlaybackStateTracker;
import player.bridge.WebPlayerController;
import tracking.PositionTracker;
import urls.UrlResolver;

import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;

import java.util.ArrayList;

public final class ImaVideoAdPlayer implements VideoAdPlayer, AdPlayback, PauseObserver, ResumeObserver, PlayerListener {

    public final LifecycleEventDispatcher lifecycle;
    public final MediaLoader loader;
    public final AdEvents events;
    public final AdConfig adConfig;
    public final UrlResolver urlResolver;
    public MediaSessionHandle session;
    public PlayerLifecycleObserver playerHolder;
    public AdMediaInfo currentMedia;
    public AdEventTracker adErrorHandler;
    public PositionTracker positionWorker;

    /**
     * IMA callbacks registered through addCallback; the notify loops read the size once and then
     * walk by index.
     */
    public final ArrayList callbacks = new ArrayList<>(1);
    /**
     * An empty string means no ad URL is loaded; null input is stored as empty, and pauseAd relies
     * on this.
     */
    public String adUrl = "";

    /**
     * Start position passed to loadMedia; -1 means unknown and is restored whenever a different ad
     * URL is loaded or state is reset.
     */
    public long position = -1L;
    public long duration = -1L;
    /**
     * Gates IMA callback delivery and resume handling; set by startPlayback, resumePlayback and
     * playAd, cleared only by resetState.
     */
    public boolean isActive;
    /**
     * True after loadAd gets a URL different from the current adUrl, so the first
     * ready-and-playing state reports onPlay; later ones report onResume.
     */
    public boolean pendingStart = false;

    public ImaVideoAdPlayer(
        LifecycleEventDispatcher lifecycle,
        MediaLoader loader,
        AdEvents events,
        AdConfig adConfig,
        PlayerLifecycleObserver playerHolder,
        UrlResolver urlResolver
    ) {
        this.lifecycle = lifecycle;
        this.events = events;
        this.adConfig = adConfig;
        this.loader = loader;
        this.playerHolder = playerHolder;
        this.urlResolver = urlResolver;
        // Without these registrations onPause and onResume would never run, and a host pause would
        // leave the ad session alive.
        lifecycle.addObserver(LifecycleEvent.ON_PAUSE, this);
        lifecycle.addObserver(LifecycleEvent.ON_RESUME, this);
    }

    /**
     * Playback resumes only while the host is RESUMED or controls are visible. A session released
     * by onPause is rebuilt here from adUrl and the saved position.
     */
    public void resumePlayback() {
        // With no lifecycle available nothing happens; otherwise playback needs a RESUMED host or
        // visible controls.
        if (lifecycle.getLifecycle() != null && (
            lifecycle.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED ||
            ((PlaybackStateTracker) adConfig).controlsVisible
        )) {
            isActive = true;
            // session is null after onPause or resetState, so the ad is reloaded from adUrl,
            // starting at the saved position.
            if (session == null) {
                startPlayback(adUrl);
            }
            // loadMedia can return null, so this is checked again rather than assumed.
            if (session != null) {
                ((PlaybackSession) session).setPlayWhenReady(true);
            }
        }
    }

    public void startPlayback(String url) {
        adUrl = url != null ? url : "";
        isActive = true;
        // Whatever the loader is currently playing, content or a previous ad, is released before
        // the ad media is loaded.
        if (((ExoPlaybackController) loader).playerSession != null) {
            ((ExoPlaybackController) loader).releasePlayer(true);
        }
        session = ((ExoPlaybackController) loader).loadMedia(adUrl, false, position, false, -1, null, 1.0f, null, false);
        if (session != null) {
            // A freshly loaded session takes the current mute state from the tracker, which also
            // notifies callbacks if active.
            setMuted(((PlaybackStateTracker) adConfig).muted);
            ExoPlayerEventBridge bridge = (ExoPlayerEventBridge) ((PlaybackSession) session).eventSink;
            // Registers this player for state, error and size events from the new session; without
            // it no IMA callbacks would fire.
            bridge.playerListeners.add(this);
        }
    }

    public void setMuted(boolean muted) {
        if (session == null) return;
        float volume = muted ? 0.0f : 1.0f;
        ((PlaybackSession) session).exoPlayer.setVolume(volume);
        // Always 0 or 100, since volume here is only off or full.
        int volumePercent = (int) ((muted ? 0 : 1) * 100);
        if (isActive) {
            ArrayList<VideoAdPlayerCallback> list = callbacks;
            int size = list.size();
            for (int i = 0; i < size; i++) {
                list.get(i).onVolumeChanged(currentMedia, volumePercent);
            }
        }
    }

    public void resetState() {
        if (positionWorker != null) {
            positionWorker.cancel();
            positionWorker = null;
        }
        // Releases the player only if the loader's current session is still ours, so content
        // loaded since then is left alone.
        if (session != null && ((ExoPlaybackController) loader).playerSession == session) {
            ((ExoPlaybackController) loader).releasePlayer(true);
            session = null;
        }
        position = -1L;
        duration = -1L;
        isActive = false;
        adUrl = "";
    }

    @Override
    public void addCallback(VideoAdPlayerCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeCallback(VideoAdPlayerCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    public VideoProgressUpdate getAdProgress() {
        // Stays VIDEO_TIME_NOT_READY while inactive, with no session, or while the session reports
        // duration -1.
        VideoProgressUpdate update = VideoProgressUpdate.VIDEO_TIME_NOT_READY;
        if (isActive && session != null && ((PlaybackSession) session).getDuration() != -1L) {
            // Caching the position here also lets a later startPlayback reload at the last
            // reported point.
            position = ((PlaybackSession) session).getCurrentPosition();
            duration = ((PlaybackSession) session).getDuration();
            update = new VideoProgressUpdate(position, duration);
        }
        // Every callback gets the update, even when it is VIDEO_TIME_NOT_READY.
        for (VideoAdPlayerCallback callback : (ArrayList<VideoAdPlayerCallback>) callbacks) {
            callback.onAdProgress(currentMedia, update);
        }
        return update;
    }

    @Override
    public int getVolume() {
        float volume = (session != null ? ((PlaybackSession) session).exoPlayer.getVolume() : 0.0f);
        // A volume of 1.0 gives 100 and 0.5 gives 50; with no session the result is 0.
        return (int) (volume * 100.0f);
    }

    @Override
    public void loadAd(AdMediaInfo mediaInfo, AdPodInfo podInfo) {
        String url = mediaInfo.getUrl();
        url = urlResolver.resolve(url);
        currentMedia = mediaInfo;
        isActive = false;
        // Reloading the same URL keeps position, so startPlayback reopens the ad where it stood; a
        // new URL resets it to -1 and starts from the beginning.
        pendingStart = !url.equals(adUrl);
        if (pendingStart) {
            position = -1L;
            duration = -1L;
        }
        startPlayback(url);
    }

    @Override
    public void pauseAd(AdMediaInfo mediaInfo) {
        if (mediaInfo != null) {
            currentMedia = mediaInfo;
        }
        if (session != null) {
            // Pausing happens only while the loader is still playing this ad's URL. An empty
            // adUrl means nothing of ours is loaded.
            boolean isSameAd = adUrl != null && !adUrl.isEmpty()
                && TextUtils.equals(adUrl, ((ExoPlaybackController) loader).sourceUrl);
            if (isSameAd) {
                ((PlaybackSession) session).setPlayWhenReady(false);
            }
        }
    }

    @Override
    public void playAd(AdMediaInfo mediaInfo) {
        isActive = true;
        currentMedia = mediaInfo;
        resumePlayback();
        // Only one AdPlayback owns the holder at a time; a different previous owner is detached
        // before this one takes over.
        AdPlayback current = playerHolder.playerController;
        if (current != null && current != this) {
            current.detachSurface();
        }
        playerHolder.playerController = this;
    }

    @Override
    public void stopAd(AdMediaInfo mediaInfo) {
        currentMedia = mediaInfo;
        // Unlike release, currentMedia and pendingStart are left as they are.
        resetState();
    }

    @Override
    public void release() {
        currentMedia = null;
        pendingStart = false;
        resetState();
    }

    @Override
    public void detachSurface() {
        // Losing the holder slot fully releases this ad player.
        release();
    }

    @Override
    public void onResume() {
        // Only an active ad is restarted when the host resumes.
        if (!isActive) return;
        resumePlayback();
    }

    @Override
    public void onPause() {
        // The current position is saved before the player is released, so resumePlayback can
        // rebuild the session at the same point.
        if (isActive && session != null) {
            if (positionWorker != null) {
                positionWorker.cancel();
                positionWorker = null;
            }
            position = ((PlaybackSession) session).getCurrentPosition();
            ((ExoPlaybackController) loader).releasePlayer(false);
            session = null;
        }
    }

    @Override
    public void onPlayerStateChanged(int playbackState, boolean playWhenReady) {
        // States 2 and 4 stop position tracking and only 4 reports onEnded; state 3 reports play,
        // resume or pause depending on playWhenReady and pendingStart. Any other state is ignored.
        switch (playbackState) {
            case 2:
            case 4:
                if (positionWorker != null) {
                    positionWorker.cancel();
                    positionWorker = null;
                }
                if (playbackState == 4 && isActive) {
                    ArrayList<VideoAdPlayerCallback> list = callbacks;
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        list.get(i).onEnded(currentMedia);
                    }
                    break;
                }
                break;
            case 3:
                if (playWhenReady) {
                    // Cleared on the first ready-and-playing report, so later ready reports for
                    // the same ad count as resumes.
                    if (pendingStart) {
                        pendingStart = false;
                        if (isActive) {
                            ArrayList<VideoAdPlayerCallback> list = callbacks;
                            int size = list.size();
                            for (int i = 0; i < size; i++) {
                                list.get(i).onPlay(currentMedia);
                            }
                            ((WebPlayerController) events).getClass();
                        }
                    } else {
                        if (isActive) {
                            ArrayList<VideoAdPlayerCallback> list = callbacks;
                            int size = list.size();
                            for (int i = 0; i < size; i++) {
                                list.get(i).onResume(currentMedia);
                            }
                        }
                    }
                    // An existing tracker is reused; start is called on every ready-and-playing
                    // report.
                    if (positionWorker == null) {
                        Log.e("IMADBG", "creating position worker with mMediaPlayer = " + session);
                        positionWorker = new PositionTracker(session, adErrorHandler);
                    }
                    positionWorker.start();
                } else {
                    if (isActive) {
                        ArrayList<VideoAdPlayerCallback> list = callbacks;
                        int size = list.size();
                        for (int i = 0; i < size; i++) {
                            list.get(i).onPause(currentMedia);
                        }
                    }
                    if (positionWorker != null) {
                        positionWorker.cancel();
                        positionWorker = null;
                    }
                }
                break;
        }
    }

    @Override
    public void onPlayerError(Exception e) {
        e.printStackTrace();
        // The stack trace is printed even when inactive; IMA hears about the error only while the
        // ad is active.
        if (isActive) {
            ArrayList<VideoAdPlayerCallback> list = callbacks;
            int size = list.size();
            for (int i = 0; i < size; i++) {
                list.get(i).onError(currentMedia);
            }
        }
    }

    /**
     * Size changes and idle are not passed on to IMA.
     */
    @Override
    public void onVideoSizeChanged(VideoSize videoSize) { return; }

    @Override
    public void onIdle() { return; }
}
