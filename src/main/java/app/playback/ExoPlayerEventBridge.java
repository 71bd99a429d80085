package app.playback;

import ads.AdPending;

import androidx.media3.common.d0_2;
import androidx.media3.common.d1;
import androidx.media3.common.h0_2;
import androidx.media3.common.i0_2;
import androidx.media3.common.j0_2;
import androidx.media3.common.s0_2;
import androidx.media3.common.z0_2;
import androidx.media3.exoplayer.ExoPlayer;

import app.ads.context.AdContext;
import app.playback.CueListener;
import app.player.listener.MetadataListener;
import app.player.listener.PlaybackParametersListener;
import app.player.listener.PlayerListener;
import app.player.listener.TimelineListener;
import app.playback.hls.MetadataReporter;
import app.playback.meta.ChapterListOffset;
import app.playback.meta.CueListOffset;
import app.events2.MediaListener;
import events.MetadataEventType;
import hls.PlayerRegistry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Forwards player callbacks to the listener lists below. The lists are copy-on-write, so a
 * listener can be added or removed during a callback, and that callback still goes through the
 * list as it was when it began.
 */
public final class ExoPlayerEventBridge implements j0_2.c_2, EventSink {
    public final ExoPlayer player;
    public final CopyOnWriteArrayList<PlayerListener> playerListeners = new CopyOnWriteArrayList<>();

    public final CopyOnWriteArrayList<PlaybackParametersListener> playbackParamListeners = new CopyOnWriteArrayList<>();

    public final CopyOnWriteArrayList<CueListener> cueListeners = new CopyOnWriteArrayList<>();

    public MetadataListener metadataSink;

    public final CopyOnWriteArrayList<TimelineListener> timelineListeners = new CopyOnWriteArrayList<>();

    public ExoPlayerEventBridge(ExoPlayer player, ExoPlayerListener exoPlayerListener) {
        this.player = player;

        // Both listeners stay registered on the player, and nothing in this class removes them.
        player.addListener(this);
        player.addListener(exoPlayerListener);
    }

    @Override
    public final void onCues(n1.b_2 cues) {
        Iterator<CueListener> iterator = this.cueListeners.iterator();

        while (iterator.hasNext()) {
            CueListener next = iterator.next();
            next.onCues(cues);
        }

    }

    /**
     * The bridge does nothing with this event. The same holds for the other empty callbacks.
     */
    @Override
    public final void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public final void onMetadata(d0_2 metadata) {
        // The field is read once so the null check and the use see the same sink.
        MetadataListener listener = this.metadataSink;
        if (listener != null) {
            // The sink is cast to MetadataReporter, so any other MetadataListener implementation
            // here throws ClassCastException.
            MetadataReporter reporter = (MetadataReporter) listener;
            // Null or empty metadata is ignored, and no listener hears of it.
            if (metadata != null && metadata.a.length != 0) {
                ArrayList chapterEntries = new ArrayList<>();
                ArrayList cueEntries = new ArrayList<>();

                // sort the entries by kind
                for (int index = 0; index < metadata.a.length; index++) {
                    d0_2.b_2 entry = metadata.a[index];
                    if (entry instanceof i2.h_2) {
                        chapterEntries.add((i2.h_2) entry);
                    } else if (entry instanceof f2.a_2) {
                        cueEntries.add((f2.a_2) entry);
                    }
                }

                // Cue entries are handled before chapter entries. Media listeners are told of a
                // change only when this batch held at least one cue entry.
                if (cueEntries.size() > 0) {
                    reporter.listenerHolder.update(new CueListOffset(cueEntries));
                    PlayerRegistry registry = reporter.trackSelector;
                    AdContext context = registry.player;

                    for (MediaListener mediaListener : (CopyOnWriteArraySet<MediaListener>) registry.listeners) {
                        mediaListener.onMediaChanged();
                    }
                }

                // A chapter batch replaces the stored chapter offsets and then dispatches a META
                // event.
                if (chapterEntries.size() > 0) {
                    reporter.listenerHolder.update(new ChapterListOffset(chapterEntries));
                    new ArrayList<>();
                    AdPending pending = new AdPending(reporter.playerCallback);
                    reporter.mediaItemHolder.dispatch(MetadataEventType.META, pending);
                }

            }
        }
    }

    @Override
    public final void onPlaybackParametersChanged(i0_2 parameters) {
        Iterator<PlaybackParametersListener> iterator = this.playbackParamListeners.iterator();

        while (iterator.hasNext()) {
            PlaybackParametersListener next = iterator.next();
            next.onPlaybackParametersChanged(parameters);
        }

    }

    @Override
    public final void onPlayerError(h0_2 error) {
        Iterator<PlayerListener> iterator = this.playerListeners.iterator();

        while (iterator.hasNext()) {
            PlayerListener next = iterator.next();
            next.onPlayerError(error);
        }

    }

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Iterator<PlayerListener> iterator = this.playerListeners.iterator();

        while (iterator.hasNext()) {
            PlayerListener next = iterator.next();
            // The argument order is swapped: onPlaybackReady takes the playback state first and
            // playWhenReady second.
            next.onPlaybackReady(playbackState, playWhenReady);
        }

    }

    @Override
    public final void onPositionDiscontinuity(int reason) {
    }

    @Override
    public final void onRenderedFirstFrame() {
        Iterator<PlayerListener> iterator = this.playerListeners.iterator();

        while (iterator.hasNext()) {
            PlayerListener next = iterator.next();
            next.onRenderedFirstFrame();
        }

    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public final void onTimelineChanged(s0_2 timeline, int reason) {
        Iterator<TimelineListener> iterator = this.timelineListeners.iterator();

        while (iterator.hasNext()) {
            TimelineListener next = iterator.next();
            // The manifest is fetched for each listener when its callback runs. ExoPlayer returns
            // null when there is no manifest.
            next.onTimelineChanged(timeline, this.player.getCurrentManifest(), reason);
        }

    }

    @Override
    public final void onTracksChanged(z0_2 tracks) {
    }

    @Override
    public final void onVideoSizeChanged(d1 videoSize) {
        Iterator<PlayerListener> iterator = this.playerListeners.iterator();

        while (iterator.hasNext()) {
            PlayerListener next = iterator.next();
            next.onVideoSizeChanged(videoSize);
        }

    }

}
