/*
 * Receives ExoPlayer callbacks and passes them on to app-side listener lists, one list per kind of
 * event. Timed metadata is split into event-message cues and ID3 chapter entries and sent through
 * a MetadataReporter. The constructor registers both this bridge and the given ExoPlayerListener
 * on the player. The lists are copy-on-write, so a listener may be added or removed during
 * dispatch without disturbing the loop in progress. Loading, discontinuity, repeat, shuffle and
 * track changes are received but not passed on.
 */
package app.playback;

import ads.AdPending;

import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.extractor.metadata.emsg.EventMessage;
import androidx.media3.extractor.metadata.id3.Id3Frame;

import app.playback.CueListener;
import app.player.listener.MetadataListener;
import app.player.listener.PlaybackParametersListener;
import listeners.PlayerListener;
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

public final class ExoPlayerEventBridge implements Player.Listener, EventSink {
    public final ExoPlayer player;
    /**
     * Receives error, state-change, first-frame and video-size callbacks.
     */
    public final CopyOnWriteArrayList<PlayerListener> playerListeners = new CopyOnWriteArrayList<>();

    public final CopyOnWriteArrayList<PlaybackParametersListener> playbackParamListeners = new CopyOnWriteArrayList<>();

    public final CopyOnWriteArrayList<CueListener> cueListeners = new CopyOnWriteArrayList<>();

    /**
     * Must be a MetadataReporter when set, because onMetadata casts it. Null turns metadata
     * routing off.
     */
    public MetadataListener metadataSink;

    public final CopyOnWriteArrayList<TimelineListener> timelineListeners = new CopyOnWriteArrayList<>();

    public ExoPlayerEventBridge(ExoPlayer player, ExoPlayerListener exoPlayerListener) {
        this.player = player;

        // Events start arriving as soon as the bridge is built, before callers fill the lists.
        // Anything raised before then reaches no app listener.
        player.addListener(this);
        player.addListener(exoPlayerListener);
    }

    @Override
    public final void onCues(CueGroup cues) {
        // The copy-on-write iterator walks a snapshot taken here, so listeners added during
        // dispatch wait for the next event.
        Iterator<CueListener> iterator = this.cueListeners.iterator();

        while (iterator.hasNext()) {
            CueListener next = iterator.next();
            next.onCues(cues);
        }

    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public final void onMetadata(Metadata metadata) {
        MetadataListener listener = this.metadataSink;
        if (listener != null) {
            // Any other MetadataListener implementation throws ClassCastException here.
            MetadataReporter reporter = (MetadataReporter) listener;
            // Null or zero-length metadata is ignored entirely.
            if (metadata != null && metadata.length() != 0) {
                ArrayList chapterEntries = new ArrayList<>();
                ArrayList cueEntries = new ArrayList<>();

                // sort the entries by kind
                for (int index = 0; index < metadata.length(); index++) {
                    Metadata.Entry entry = metadata.get(index);
                    // Entries of other types are dropped. For example, two Id3Frames and one
                    // EventMessage yield two chapter entries and one cue entry.
                    if (entry instanceof Id3Frame) {
                        chapterEntries.add((Id3Frame) entry);
                    } else if (entry instanceof EventMessage) {
                        cueEntries.add((EventMessage) entry);
                    }
                }

                // Cues are emitted before chapters. Each registry listener's onMedia fires once
                // per metadata batch, not once per entry.
                if (cueEntries.size() > 0) {
                    reporter.cueEmitter.emitCue(new CueListOffset(cueEntries));
                    PlayerRegistry registry = reporter.playerRegistry;

                    // Assumes registry.listeners is a CopyOnWriteArraySet of MediaListener;
                    // another type fails the cast.
                    for (MediaListener mediaListener : (CopyOnWriteArraySet<MediaListener>) registry.listeners) {
                        mediaListener.onMedia();
                    }
                }

                if (chapterEntries.size() > 0) {
                    reporter.cueEmitter.emitCue(new ChapterListOffset(chapterEntries));
                    new ArrayList<>();
                    // One AdPending wrapping reporter.mediaPlayer is dispatched as a META event
                    // per batch that holds chapter entries.
                    AdPending pending = new AdPending(reporter.mediaPlayer);
                    reporter.metadataEventHandler.dispatch(MetadataEventType.META, pending);
                }

            }
        }
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters parameters) {
        Iterator<PlaybackParametersListener> iterator = this.playbackParamListeners.iterator();

        while (iterator.hasNext()) {
            PlaybackParametersListener next = iterator.next();
            next.onPlaybackParametersChanged(parameters);
        }

    }

    @Override
    public final void onPlayerError(PlaybackException error) {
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
            // The argument order is swapped: onPlayerStateChanged takes the playback state first and
            // playWhenReady second.
            next.onPlayerStateChanged(playbackState, playWhenReady);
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
    public final void onTimelineChanged(Timeline timeline, int reason) {
        Iterator<TimelineListener> iterator = this.timelineListeners.iterator();

        while (iterator.hasNext()) {
            TimelineListener next = iterator.next();
            // The manifest is read from the player at dispatch time and may be null when the
            // player has none.
            next.onTimelineChanged(timeline, this.player.getCurrentManifest(), reason);
        }

    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        Iterator<PlayerListener> iterator = this.playerListeners.iterator();

        while (iterator.hasNext()) {
            PlayerListener next = iterator.next();
            next.onVideoSizeChanged(videoSize);
        }

    }

}
