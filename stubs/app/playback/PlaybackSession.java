// Stand-in for the SDK's player session (missing from the tree), written from its callers: it holds
// one media3 ExoPlayer with its event bridge and track selector, lists the tracks of a type (0
// video, 1 audio, 2 text), selects one of them, and carries the video surface.
package app.playback;

import android.view.Surface;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import java.util.ArrayList;

/**
 * Wraps one ExoPlayer. Type 0 maps to video, 1 to audio and any other value to text, and only
 * supported tracks are counted, so an index means the same in getTracks, getSelectedTrackIndex and
 * setSelectedTrack while the player's current tracks stay unchanged. Surface, play-when-ready,
 * duration and position go straight to the player.
 */
public final class PlaybackSession implements MediaSessionHandle {
    public final ExoPlayer exoPlayer;
    public final EventSink eventSink;
    public final DefaultTrackSelector trackSelector;
    public Surface surface;
    public int selectedIndex = -1;
    public int selectedAudioTrack;
    public boolean subtitlesEnabled;

    public PlaybackSession(ExoPlayer exoPlayer, EventSink eventSink, DefaultTrackSelector trackSelector) {
        this.exoPlayer = exoPlayer;
        this.eventSink = eventSink;
        this.trackSelector = trackSelector;
    }

    private static int trackType(int type) {
        return type == 0 ? C.TRACK_TYPE_VIDEO : type == 1 ? C.TRACK_TYPE_AUDIO : C.TRACK_TYPE_TEXT;
    }

    public ArrayList<Format> getTracks(int type) {
        ArrayList<Format> formats = new ArrayList<>();
        for (Tracks.Group group : this.exoPlayer.getCurrentTracks().getGroups()) {
            if (group.getType() != trackType(type)) {
                continue;
            }
            for (int i = 0; i < group.length; i++) {
                if (group.isTrackSupported(i)) {
                    formats.add(group.getTrackFormat(i));
                }
            }
        }
        return formats;
    }

    /** Index in getTracks(type) of the track playing (video, audio) or selected (text); -1 if none. */
    public int getSelectedTrackIndex(int type) {
        // For text, playing is null, so the index of the first selected supported track is
        // returned; for video and audio, a match with the playing format wins over an earlier
        // selected track.
        Format playing = type == 0 ? this.exoPlayer.getVideoFormat() : type == 1 ? this.exoPlayer.getAudioFormat() : null;
        int index = 0;
        int selected = -1;
        for (Tracks.Group group : this.exoPlayer.getCurrentTracks().getGroups()) {
            if (group.getType() != trackType(type)) {
                continue;
            }
            for (int i = 0; i < group.length; i++) {
                if (!group.isTrackSupported(i)) {
                    continue;
                }
                if (playing != null && playing.equals(group.getTrackFormat(i))) {
                    return index;
                }
                if (selected == -1 && group.isTrackSelected(i)) {
                    selected = index;
                }
                index++;
            }
        }
        return selected;
    }

    /**
     * Selects the track at index in getTracks(type). -1 lets the player choose again for video and
     * audio, and turns text off.
     */
    public void setSelectedTrack(int type, int index) {
        int mediaType = trackType(type);
        TrackSelectionParameters.Builder parameters = this.exoPlayer.getTrackSelectionParameters().buildUpon();
        if (index < 0) {
            parameters.clearOverridesOfType(mediaType);
            parameters.setTrackTypeDisabled(mediaType, type == 2);
            this.exoPlayer.setTrackSelectionParameters(parameters.build());
            return;
        }
        int position = 0;
        for (Tracks.Group group : this.exoPlayer.getCurrentTracks().getGroups()) {
            if (group.getType() != mediaType) {
                continue;
            }
            for (int i = 0; i < group.length; i++) {
                if (!group.isTrackSupported(i)) {
                    continue;
                }
                if (position++ == index) {
                    parameters.setTrackTypeDisabled(mediaType, false);
                    parameters.setOverrideForType(new TrackSelectionOverride(group.getMediaTrackGroup(), i));
                    this.exoPlayer.setTrackSelectionParameters(parameters.build());
                    return;
                }
            }
        }
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
        this.exoPlayer.setVideoSurface(surface);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.exoPlayer.setPlayWhenReady(playWhenReady);
    }

    /** The duration in ms, -1 while it is unknown. */
    public long getDuration() {
        long duration = this.exoPlayer.getDuration();
        return duration == C.TIME_UNSET ? -1L : duration;
    }

    public long getCurrentPosition() {
        return this.exoPlayer.getCurrentPosition();
    }
}
