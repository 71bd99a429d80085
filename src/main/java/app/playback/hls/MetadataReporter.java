/*
 * Turns track changes into metadata events for page script. On each change it reads the selected
 * format from two track groups of the playback session. For each group that offers more than one
 * track and has a selection, it copies that format's fields into a builder seeded from the last
 * metadata sent. sendMetadata keeps the result as the seed for the next update, serialises it to
 * JSON and fires a quoted metadata event with the quoted provider id through the holder's
 * JavaScript dispatcher. The player listener callbacks do nothing.
 */
package app.playback.hls;

import androidx.media3.common.Format;
import androidx.media3.common.VideoSize;

import ad.json.TrackInfoJson;

import core.AdContext;

import app.events.MetadataEventHandler;
import app.playback.MediaSessionHandle;
import app.playback.PlaybackSession;
import app.playback.meta.PlaybackMetadata;

import core.MediaPlayer;

import hls.MetadataCueEmitter;
import hls.PlayerRegistry;

import java.util.ArrayList;

import media.MediaItemHolder;

import player.bridge.JsEventDispatcher;

import app.player.listener.MetadataListener;
import listeners.PlayerListener;

public final class MetadataReporter implements MetadataListener, PlayerListener {
    public PlaybackMetadata metadata;
    public final MediaSessionHandle playerSource;
    public final MediaItemHolder mediaItemHolder;
    public final MetadataEventHandler metadataEventHandler;
    public final String providerId;
    public PlayerRegistry playerRegistry;
    public AdContext mediaPlayer;
    public final MetadataCueEmitter cueEmitter;

    public MetadataReporter(MediaSessionHandle mediaSessionHandle, MediaItemHolder mediaItemHolder, MetadataEventHandler metadataEventHandler, PlayerRegistry playerRegistry, String str, MediaPlayer mediaPlayer, MetadataCueEmitter metadataCueEmitter) {
        this.playerSource = mediaSessionHandle;
        this.mediaItemHolder = mediaItemHolder;
        this.metadataEventHandler = metadataEventHandler;
        this.providerId = str;
        this.playerRegistry = playerRegistry;
        this.mediaPlayer = mediaPlayer;
        this.cueEmitter = metadataCueEmitter;
    }

    public final void sendMetadata(PlaybackMetadata.Builder builder) {
        // The field is replaced before dispatch, so a later builder seeded from this.metadata
        // carries these values even if dispatch then throws.
        PlaybackMetadata metadata = this.metadata = new PlaybackMetadata(builder);
        String json = TrackInfoJson.toJson(metadata).toString();
        JsEventDispatcher bridge = this.mediaItemHolder.jsEvaluator;
        // The event name and the provider id are wrapped in single quotes, so a provider id p1
        // becomes 'p1'. The JSON payload is passed without added quotes.
        String event = String.format("'%s'", "metadata");
        String provider = String.format("'%s'", this.providerId);
        bridge.triggerEventWithArg(event, provider, json);
    }

    @Override // listeners.PlayerListener
    public final void onPlayerError(Exception exc) {
    }

    @Override // listeners.PlayerListener
    public final void onPlayerStateChanged(int i, boolean z) {
    }

    @Override // app.player.listener.MetadataListener
    public final void onTracksChanged() {
        // Group 0 fills the builder's video fields and group 1 its audio fields. The session is
        // reached by casting the stored handle to PlaybackSession.
        ArrayList videoTracks = ((PlaybackSession) this.playerSource).getTracks(0);
        int selected = ((PlaybackSession) this.playerSource).getSelectedTrackIndex(0);
        // With one track or none, or with a negative selected index, nothing is sent for this
        // group.
        if (videoTracks.size() > 1 && selected >= 0) {
            Format format = (Format) videoTracks.get(selected);
            // Seeding from the previous metadata keeps the fields this group does not set, such as
            // the audio ones, instead of resetting them to Builder defaults.
            PlaybackMetadata.Builder builder = this.metadata == null ? new PlaybackMetadata.Builder() : new PlaybackMetadata.Builder(this.metadata);
            builder.videoBitrate = format.bitrate;
            builder.frameRate = format.frameRate;
            builder.height = format.height;
            builder.width = format.width;
            builder.videoId = format.id;
            builder.videoMimeType = format.sampleMimeType;
            sendMetadata(builder);
        }
        ArrayList audioTracks = ((PlaybackSession) this.playerSource).getTracks(1);
        int selectedAudio = ((PlaybackSession) this.playerSource).getSelectedTrackIndex(1);
        if (audioTracks.size() > 1 && selectedAudio >= 0) {
            Format audioFormat = (Format) audioTracks.get(selectedAudio);
            // The video branch has already replaced this.metadata, so this seed carries the video
            // values just set. When both groups qualify, two events go out, and the second holds
            // both the video and the audio fields.
            PlaybackMetadata.Builder builder2 = this.metadata == null ? new PlaybackMetadata.Builder() : new PlaybackMetadata.Builder(this.metadata);
            builder2.channels = audioFormat.channelCount;
            builder2.sampleRate = audioFormat.sampleRate;
            builder2.audioBitrate = audioFormat.bitrate;
            builder2.language = audioFormat.language;
            builder2.audioMimeType = audioFormat.sampleMimeType;
            sendMetadata(builder2);
        }
    }

    @Override // listeners.PlayerListener
    public final void onVideoSizeChanged(VideoSize d1Var) {
    }
}
