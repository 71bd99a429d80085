package app.player.menu;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.media.track.MediaRendition;
import config.MediaRequest;
import app.controls.AutoHideController;
import dispatchers.AudioTrackEventDispatcher;
import app.event.dispatch.ProgressEventDispatcher;
import dispatchers.PlaylistEventDispatcher;
import app.events2.AudioTrackChangedEvent;
import app.events2.AudioTracksEvent;
import eventdata.PlaylistItemEvent;
import events.AudioTrackEventType;
import events.PlaylistEventType;
import listeners.AudioTrackChangedListener;
import listeners.AudioTracksListener;
import listeners.PlaylistItemListener;
import ui.MediaId;

/**
 * Audio-track list. It is offered only when more than one track is known.
 */
public final class AudioTracksSubmenu extends ListPresenter<MediaRendition> implements AudioTrackChangedListener, AudioTracksListener,
    PlaylistItemListener {

    public MutableLiveData<Boolean> multipleTracksAvailable = new MutableLiveData<>();
    public AudioTrackEventDispatcher audioTrackEvents;
    public PlaylistEventDispatcher playlistEvents;
    public androidx.appcompat.widget.m_2 anchorView;

    public AudioTracksSubmenu(
        AudioTrackEventDispatcher audioTrackEvents, PlaylistEventDispatcher playlistEvents, ProgressEventDispatcher controlEvents,
        AutoHideController menuVisibiity, androidx.appcompat.widget.m_2 anchorView
    ) {
        super(controlEvents, MediaId.SETTINGS_AUDIOTRACKS_SUBMENU, menuVisibiity);

        this.audioTrackEvents = audioTrackEvents;
        this.playlistEvents = playlistEvents;
        this.anchorView = anchorView;
    }

    @Override
    public final void onAttach(MediaRequest config) {
        super.onAttach(config);
        audioTrackEvents.addListener(AudioTrackEventType.AUDIO_TRACKS, this);
        audioTrackEvents.addListener(AudioTrackEventType.AUDIO_TRACK_CHANGED, this);
        playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        multipleTracksAvailable.setValue(Boolean.FALSE);
    }

    @Override
    public final void onPlaylistItemChanged(PlaylistItemEvent event) {
        // A new playlist item drops the old tracks and selection until the next track update
        // arrives.
        items.setValue(null);
        selectedItem.setValue(null);
        multipleTracksAvailable.setValue(Boolean.FALSE);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        audioTrackEvents.removeListener(AudioTrackEventType.AUDIO_TRACK_CHANGED, this);
        audioTrackEvents.removeListener(AudioTrackEventType.AUDIO_TRACKS, this);
        playlistEvents.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        playlistEvents = null;
        audioTrackEvents = null;
        anchorView = null;
    }

    @Override
    public final void onTrackChanged(AudioTrackChangedEvent evt) {
        // The index is checked against the current list. An index out of range, or no list at all,
        // gives a null selection and marks the menu unavailable.
        int index = evt.trackIndex;
        MediaRendition track = null;
        List<MediaRendition> list = items.getValue();
        if (list != null && index < list.size() && index >= 0) {
            track = list.get(index);
        }
        // Availability needs both a valid selected track and at least two tracks.
        multipleTracksAvailable.setValue(track != null && (items.getValue() != null && items.getValue().size() > 1));
        selectedItem.setValue(track);
    }

    @Override
    public final void onAudioTracksUpdated(AudioTracksEvent evt) {
        items.k(evt.tracks);
        // An empty list selects nothing. Otherwise currentTrackIndex must be a valid index into
        // evt.tracks.
        if (!evt.tracks.isEmpty()) {
            selectedItem.k(evt.tracks.get(evt.currentTrackIndex));
        } else {
            selectedItem.setValue(null);
        }
        // Unlike onTrackChanged, availability here depends only on the track count.
        multipleTracksAvailable.setValue((items.getValue() != null && items.getValue().size() > 1));
    }

    @Override
    public final MutableLiveData getAvailableState() {
        return multipleTracksAvailable;
    }
}
