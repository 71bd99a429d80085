/*
 * Shows a message and a numeric code for playback and setup errors, and clears them when a new
 * item arrives. Listeners are added in onAttach and removed in onDetach, so the instance reacts
 * only between the two. onDestroy then drops the three dispatcher references that onDetach still
 * needs, so detach must come first. An empty message with code -1 is the cleared state, and both
 * onAttach and onCaptions use it.
 */
package app.player.menu;

import androidx.lifecycle.MutableLiveData;

import ads.AdError2;
import ads.AdIndexedItem;
import ads.AdNamedCode;

import app.event.dispatch.PlayerEventDispatcher;
import app.event.dispatch.PlaylistEventDispatcher;
import app.event.dispatch.ProgressEventDispatcher;
import app.event.dispatch.SetupEventDispatcher;
import app.events2.CaptionsListener;
import app.events2.ErrorEvent;
import app.events2.SetupErrorEvent;

import events.PlaybackEventType;
import events.PlaylistEventType;
import events.SetupEventType;

import config.MediaRequest;

public final class ErrorStateViewModel extends BaseMenu implements ErrorEvent, CaptionsListener, SetupErrorEvent {
    public PlayerEventDispatcher errorEvents;
    public PlaylistEventDispatcher playlistItemEvents;
    public SetupEventDispatcher setupErrorEvents;
    public MutableLiveData<String> errorMessage;
    public MutableLiveData<Integer> errorCode;

    public ErrorStateViewModel(SetupEventDispatcher setupErrorDispatcher, ProgressEventDispatcher eventDispatcher,
                               PlayerEventDispatcher errorEventDispatcher, PlaylistEventDispatcher playlistDispatcher) {
        super(eventDispatcher);
        this.errorEvents = errorEventDispatcher;
        this.playlistItemEvents = playlistDispatcher;
        this.setupErrorEvents = setupErrorDispatcher;

        // Initialize LiveData
        errorMessage = new MutableLiveData<>();
        errorCode = new MutableLiveData<>();

    }

    @Override
    public final void onAttach(MediaRequest item) {
        super.onAttach(item);

        setupErrorEvents.addListener(SetupEventType.SETUP_ERROR, this);
        this.errorEvents.addListener(PlaybackEventType.ERROR, this);
        playlistItemEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);

        // Each attach starts from the cleared state, so an error from an earlier attach is not
        // shown again.
        errorMessage.setValue("");
        errorCode.setValue(-1);
    }

    @Override
    public final void onCaptions(AdIndexedItem event) {
        // A new item hides the error view and resets the message and code to the cleared pair.
        setVisible(false);

        errorMessage.setValue("");
        errorCode.setValue(-1);
    }

    @Override
    public final void onDetach() {
        super.onDetach();

        // Remove listeners
        setupErrorEvents.removeListener(SetupEventType.SETUP_ERROR, this);
        errorEvents.removeListener(PlaybackEventType.ERROR, this);
        playlistItemEvents.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
    }

    @Override
    public final void onDestroy() {
        // The dispatcher references are nulled only after onDetach has used them to remove the
        // listeners.
        super.onDestroy();

        // Clear dispatcher references
        errorEvents = null;
        playlistItemEvents = null;
        setupErrorEvents = null;
    }

    @Override
    public final void onError(AdError2 event) {
        // The message and code are written before setVisible(true), so the view already holds the
        // new values when it is shown.
        errorMessage.setValue(event.message);
        errorCode.setValue(event.code);
        setVisible(true);
    }

    @Override
    public final void onSetupError(AdNamedCode event) {
        // A setup error carries no message field, so its name is used as the message text.
        errorMessage.setValue(event.name);
        errorCode.setValue(event.code);
        setVisible(true);
    }

}
