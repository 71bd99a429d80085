/*
 * Shows the available audio renditions as a settings submenu, holding the list, the selected
 * rendition and an availability flag in LiveData. After the base attach, onAttach subscribes to
 * the audio track list, track change and playlist item events and starts the flag at false. A
 * track list event replaces the list and picks the selection by the event's count, a change event
 * moves the selection by position, and onCaptions clears all three values. The flag is set true
 * only when the current list holds more than one rendition, and onDetach removes the same three
 * subscriptions.
 */
package app.player.menu;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.media.track.MediaRendition;
import config.MediaRequest;
import app.controls.AutoHideController;
import app.event.dispatch.PlaybackEventDispatcher;
import app.event.dispatch.ProgressEventDispatcher;
import app.event.dispatch.PlaylistEventDispatcher;
import app.events2.AudioTrackChangedEvent;
import app.events2.AudioTracksEvent;
import ads.AdFrames;
import ads.AdIndexedItem;
import ads.AdWeight;
import app.events2.CaptionsListener;
import events.AudioTrackEventType;
import events.PlaylistEventType;
import ui.MediaId;

public final class AudioTracksSubmenu extends ListPresenter<MediaRendition> implements AudioTrackChangedEvent, AudioTracksEvent, CaptionsListener {

    /**
     * Returned by getAvailableState and set true only when more than one rendition is listed.
     */
    public MutableLiveData<Boolean> multipleTracksAvailable = new MutableLiveData<>();
    public PlaybackEventDispatcher audioTrackEvents;
    public PlaylistEventDispatcher playlistEvents;
    public androidx.appcompat.widget.m_2 anchorView;

    public AudioTracksSubmenu(
        PlaybackEventDispatcher audioTrackEvents, PlaylistEventDispatcher playlistEvents, ProgressEventDispatcher controlEvents,
        AutoHideController menuVisibiity, androidx.appcompat.widget.m_2 anchorView
    ) {
        super(controlEvents, MediaId.SETTINGS_AUDIOTRACKS_SUBMENU, menuVisibiity);

        this.audioTrackEvents = audioTrackEvents;
        this.playlistEvents = playlistEvents;
        this.anchorView = anchorView;
    }

    @Override
    public final void onAttach(MediaRequest config) {
        // The base attach runs first, so its own registration and reset happen before these
        // subscriptions.
        super.onAttach(config);
        audioTrackEvents.addListener(AudioTrackEventType.AUDIO_TRACKS, this);
        audioTrackEvents.addListener(AudioTrackEventType.AUDIO_TRACK_CHANGED, this);
        playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        multipleTracksAvailable.setValue(Boolean.FALSE);
    }

    @Override
    public final void onCaptions(AdIndexedItem event) {
        // List and selection are cleared together, so the menu shows nothing until the next track
        // list event arrives.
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
    public final void onAudioTrackChanged(AdWeight evt) {
        // The event's weight is used as a position in the current list, and a negative or
        // too-large value, or no list at all, selects null. For example, with two renditions,
        // weight 1 selects the second and sets the flag true, while weight 2 selects null and sets
        // it false.
        int index = evt.weight;
        MediaRendition track = null;
        List<MediaRendition> list = items.getValue();
        if (list != null && index < list.size() && index >= 0) {
            track = list.get(index);
        }
        multipleTracksAvailable.setValue(track != null && (items.getValue() != null && items.getValue().size() > 1));
        selectedItem.setValue(track);
    }

    @Override
    public final void onAudioTracks(AdFrames evt) {
        items.setValue(evt.items);
        // An empty list selects nothing. Otherwise currentTrackIndex must be a valid index into
        // evt.items.
        if (!evt.items.isEmpty()) {
            selectedItem.setValue(evt.items.get(evt.count));
        } else {
            selectedItem.setValue(null);
        }
        // For example, a list of one rendition still selects it but leaves the flag false.
        multipleTracksAvailable.setValue((items.getValue() != null && items.getValue().size() > 1));
    }

    @Override
    public final MutableLiveData getAvailableState() {
        // The same LiveData instance is returned on every call, so observers see later updates.
        return multipleTracksAvailable;
    }
}
