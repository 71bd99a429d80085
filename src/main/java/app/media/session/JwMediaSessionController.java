/*
 * Connects a media player to an Android media session and a media-style notification. The
 * constructor receives a MediaSessionCallback. It creates the session, installs that callback and
 * takes the callback's player as bridge. It then registers this controller on the player for ten
 * listener codes and pushes the current item and playback state. Player events call
 * updatePlaybackState with a small integer state. That method turns the state into a
 * PlaybackStateCompat code, switches the session on or off, and posts or cancels the notification
 * under the id helper.priority. loadArtwork writes the text metadata first and then starts one
 * image download at a time. mediaSession, player and bridge are set together in the constructor,
 * and every update method dereferences them.
 */
package app.media.session;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.SystemClock;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;

import com.welbefen.iitsafalta.R;
import com.jwplayer.api.background.BGAFactory;

import app.playlist.PlaylistItem;
import app.session.MediaSessionHolder;
import ads.AdError2;
import ads.AdIndexedItem;
import ads.AdLevel;
import ads.AdPriority;
import ads.AdText;
import app.events2.AdBreakListener;
import app.events2.BufferListener;
import app.events2.CaptionsListener;
import app.events2.BufferEvent;
import app.events2.AdCompleteEvent;
import app.events2.AdErrorEvent2;
import app.events2.AdPlayEvent;
import app.events2.ErrorEvent;
import app.events2.AdSkippedEvent;
import app.events2.PauseEvent;
import app.events2.MediaListener;
import app.events2.PlaybackListener;
import app.playback.ViewabilityTracker;
import events.AdEventType;
import events.AudioTrackEventType;
import events.BufferEventType;
import events.CaptionsEventType;
import events.CastEventType;
import events.ControlsEventType;
import events.FullscreenEventType;
import events.MetadataEventType;
import events.OpenCloseEventType;
import events.PlaybackEventType;
import events.PlaylistEventType;
import events.QualityEventType;
import events.SeekEventType;
import events.SessionEventType;
import events.SetupEventType;
import events.VolumeEventType;
import events.ViewableEventType;
import core.MediaPlayer;
import compat.IntCompat;
import core.AdContext;
import images.ImageLoader;
import androidx.core.app.NotificationCompat;

import java.util.Set;

/**
 * The handler methods below turn player, ad and buffer callbacks into session states. Several
 * handlers are empty, so those events leave the session unchanged.
 */
public final class JwMediaSessionController
    implements
        AdCompleteEvent,
        AdErrorEvent2,
        AdPlayEvent,
        AdSkippedEvent,
        BufferEvent,
        ErrorEvent,
        PauseEvent,
        AdBreakListener,
        BufferListener,
        CaptionsListener {
    /**
     * Creates the session, the metadata and playback-state builders, and the artwork download
     * tasks, so each of them comes from one place.
     */
    public final BGAFactory factory;
    /**
     * Holds the notification manager, channel id, small-icon id and the id that posts and cancels
     * the notification. The same priority value is used for notify and for both cancel paths, so
     * the three must stay in step.
     */
    public final NotificationChannelHelper notificationHelper;
    public final Context context;
    /**
     * Null until the constructor gets a non-null callback. updateMetadata and updatePlaybackState
     * dereference it without a check.
     */
    public MediaSessionHolder mediaSession;
    /**
     * The callback installed on the session. It also supplies the allowed action bitmask, the
     * queue of shown actions and the media-button pending intents used by the notification.
     */
    public MediaSessionCallback player;
    /**
     * The artwork download in flight, if any. loadArtwork cancels it before starting another, so
     * at most one is tracked.
     */
    public ImageLoader imageTask;
    /**
     * The callback's player. It is cast to MediaPlayer wherever position, duration, state or the
     * current item is read.
     */
    public AdContext bridge;

    /**
     * The parameter named player hides the field. Inside this body, plain player means the
     * argument and this.player means the field.
     */
    public JwMediaSessionController(Context context, NotificationChannelHelper notificationHelper, MediaSessionCallback player) {
        this.context = context;
        this.notificationHelper = notificationHelper;
        factory = new BGAFactory();

        // Collects the outcome of each listener call with a logical and. It becomes false if any
        // call returns false or a listener code falls to the default case.
        boolean res = true;

        // When a session is held, it is deactivated, its callback is detached and it is released
        // before the field is cleared. This keeps a released session from being reused.
        if (mediaSession != null) {
            mediaSession.mediaSession.setActive(false);
            // The field is cleared before setCallback(null, null), so nothing here can reach the
            // old callback through the controller afterwards.
            this.player = null;
            mediaSession.mediaSession.setCallback(null, null);
            mediaSession.mediaSession.release();
            mediaSession = null;
        }

        // With a player attached, the controller leaves each registry it joined, removes the
        // notification, stops any artwork download and drops the player reference.
        if (bridge != null) {
            MediaPlayer mediaPlayer = (MediaPlayer) bridge;

            for (int event : new int[]{50, 51, 52, 55, 49, 8, 38, 41, 30, 31}) { // listener types this controller subscribes to
                // Each code goes through IntCompat.ordinal and then MediaPlayer.ListenerTypeMap to
                // a case number. That number chooses the registry and event type to leave.
                switch (MediaPlayer.ListenerTypeMap.map[IntCompat.ordinal(event)]) {
                    case 1:
                        // The call is the left operand of the logical and, so every removal still
                        // runs after an earlier one has returned false.
                        res = mediaPlayer.relatedEvents.removeListener(SessionEventType.PLAY, this) && res;
                        break;
                    case 2:
                        res = mediaPlayer.relatedEvents.removeListener(SessionEventType.CLOSE, this) && res;
                        break;
                    case 3:
                        res = mediaPlayer.relatedEvents.removeListener(SessionEventType.OPEN, this) && res;
                        break;
                    case 4:
                        res = mediaPlayer.captionsEvents.removeListener(CaptionsEventType.CAPTION_TEXT, this) && res;
                        break;
                    case 5:
                        res = mediaPlayer.captionsEvents.removeListener(CaptionsEventType.CAPTIONS_LIST, this) && res;
                        break;
                    case 6:
                        res = mediaPlayer.captionsEvents.removeListener(CaptionsEventType.CAPTIONS_CHANGED, this) && res;
                        break;
                    case 7:
                        res = mediaPlayer.metadataEvents.removeListener(MetadataEventType.META, this) && res;
                        break;
                    case 8:
                        res = mediaPlayer.metadataEvents.removeListener(MetadataEventType.METADATA_CUE_PARSED, this) && res;
                        break;
                    case 9:
                        res = mediaPlayer.bufferEvents.removeListener(BufferEventType.BUFFER_CHANGE, this) && res;
                        break;
                    case 10:
                        res = mediaPlayer.controlsEvents.removeListener(ControlsEventType.CONTROLS, this) && res;
                        break;
                    case 11:
                        res = mediaPlayer.controlsEvents.removeListener(ControlsEventType.CONTROLBAR_VISIBILITY, this) && res;
                        break;
                    case 12:
                        res = mediaPlayer.playlistEvents.removeListener(PlaylistEventType.PLAYLIST_COMPLETE, this) && res;
                        break;
                    case 13:
                        res = mediaPlayer.playbackEvents.removeListener(PlaybackEventType.COMPLETE, this) && res;
                        break;
                    case 14:
                        res = mediaPlayer.controlsEvents.removeListener(ControlsEventType.DISPLAY_CLICK, this) && res;
                        break;
                    case 15:
                        res = mediaPlayer.playbackEvents.removeListener(PlaybackEventType.FIRST_FRAME, this) && res;
                        break;
                    case 16:
                        res = mediaPlayer.seekEvents.removeListener(SeekEventType.SEEKED, this) && res;
                        break;
                    case 17:
                        res = mediaPlayer.playbackEvents.removeListener(PlaybackEventType.PLAYBACK_RATE_CHANGED, this) && res;
                        break;
                    case 18:
                        res = mediaPlayer.viewableEvents.removeListener(ViewableEventType.VIEWABLE, this) && res;
                        break;
                    case 19:
                        res = ((Set) mediaPlayer.trackListeners.listeners).remove((PlaybackListener) (Object) this) && res;
                        break;
                    case 20:
                        res = mediaPlayer.playerRegistry.listeners.remove((MediaListener) (Object) this) && res;
                        break;
                    case 21:
                        res = mediaPlayer.viewabilityTracker.viewableListeners.remove((ViewabilityTracker.ViewableListener) (Object) this) && res;
                        break;
                    case 22:
                        res = mediaPlayer.pipEvents.removeListener(OpenCloseEventType.OPEN, this) && res;
                        break;
                    case 23:
                        res = mediaPlayer.pipEvents.removeListener(OpenCloseEventType.CLOSE, this) && res;
                        break;
                    case 24:
                        res = mediaPlayer.setupEvents.removeListener(SetupEventType.READY, this) && res;
                        break;
                    case 25:
                        res = mediaPlayer.setupEvents.removeListener(SetupEventType.SETUP_ERROR, this) && res;
                        break;
                    case 26:
                        res = mediaPlayer.playlistEvents.removeListener(PlaylistEventType.PLAYLIST, this) && res;
                        break;
                    case 27:
                        res = mediaPlayer.playlistEvents.removeListener(PlaylistEventType.PLAYLIST_ITEM, this) && res;
                        break;
                    case 28:
                        res = mediaPlayer.playbackEvents.removeListener(PlaybackEventType.PLAY, this) && res;
                        break;
                    case 29:
                        res = mediaPlayer.playbackEvents.removeListener(PlaybackEventType.PAUSE, this) && res;
                        break;
                    case 30:
                        res = mediaPlayer.playbackEvents.removeListener(PlaybackEventType.BUFFER, this) && res;
                        break;
                    case 31:
                        res = mediaPlayer.playbackEvents.removeListener(PlaybackEventType.IDLE, this) && res;
                        break;
                    case 32:
                        res = mediaPlayer.playbackEvents.removeListener(PlaybackEventType.WARNING, this) && res;
                        break;
                    case 33:
                        res = mediaPlayer.playbackEvents.removeListener(PlaybackEventType.ERROR, this) && res;
                        break;
                    case 34:
                        res = mediaPlayer.seekEvents.removeListener(SeekEventType.SEEK, this) && res;
                        break;
                    case 35:
                        res = mediaPlayer.seekEvents.removeListener(SeekEventType.TIME, this) && res;
                        break;
                    case 36:
                        res = mediaPlayer.fullscreenEvents.removeListener(FullscreenEventType.FULLSCREEN, this) && res;
                        break;
                    case 37:
                        res = mediaPlayer.castEvents.removeListener(CastEventType.CAST, this) && res;
                        break;
                    case 38:
                        res = mediaPlayer.qualityEvents.removeListener(QualityEventType.LEVELS, this) && res;
                        break;
                    case 39:
                        res = mediaPlayer.qualityEvents.removeListener(QualityEventType.LEVELS_CHANGED, this) && res;
                        break;
                    case 40:
                        res = mediaPlayer.qualityEvents.removeListener(QualityEventType.VISUAL_QUALITY, this) && res;
                        break;
                    case 41:
                        res = mediaPlayer.audioTrackEvents.removeListener(AudioTrackEventType.AUDIO_TRACKS, this) && res;
                        break;
                    case 42:
                        res = mediaPlayer.volumeEvents.removeListener(VolumeEventType.MUTE, this) && res;
                        break;
                    case 43:
                        res = mediaPlayer.volumeEvents.removeListener(VolumeEventType.VOLUME, this) && res;
                        break;
                    case 44:
                        res = mediaPlayer.audioTrackEvents.removeListener(AudioTrackEventType.AUDIO_TRACK_CHANGED, this) && res;
                        break;
                    case 45:
                        res = mediaPlayer.adEvents.removeListener(AdEventType.AD_BREAK_START, this) && res;
                        break;
                    case 46:
                        res = mediaPlayer.adEvents.removeListener(AdEventType.AD_BREAK_END, this) && res;
                        break;
                    case 47:
                        res = mediaPlayer.adEvents.removeListener(AdEventType.AD_BREAK_IGNORED, this) && res;
                        break;
                    case 48:
                        res = mediaPlayer.adEvents.removeListener(AdEventType.AD_CLICK, this) && res;
                        break;
                    case 49:
                        res = mediaPlayer.adEvents.removeListener(AdEventType.AD_COMPANIONS, this) && res;
                        break;
                    case 50:
                        res = mediaPlayer.adEvents.removeListener(AdEventType.AD_LOADED, this) && res;
                        break;
                    case 51:
                        res = mediaPlayer.adEvents.removeListener(AdEventType.AD_LOADED_XML, this) && res;
                        break;
                    case 52:
                        res = mediaPlayer.adEvents.removeListener(AdEventType.AD_COMPLETE, this) && res;
                        break;
                    case 53:
                        res = mediaPlayer.adEvents.removeListener(AdEventType.AD_ERROR, this) && res;
                        break;
                    case 54:
                        res = mediaPlayer.adEvents.removeListener(AdEventType.AD_WARNING, this) && res;
                        break;
                    case 55:
                        res = mediaPlayer.adEvents.removeListener(AdEventType.AD_IMPRESSION, this) && res;
                        break;
                    case 56:
                        res = mediaPlayer.adEvents.removeListener(AdEventType.AD_META, this) && res;
                        break;
                    case 57:
                        res = mediaPlayer.adEvents.removeListener(AdEventType.AD_PAUSE, this) && res;
                        break;
                    case 58:
                        res = mediaPlayer.adEvents.removeListener(AdEventType.AD_PLAY, this) && res;
                        break;
                    case 59:
                        res = mediaPlayer.adEvents.removeListener(AdEventType.AD_REQUEST, this) && res;
                        break;
                    case 60:
                        res = mediaPlayer.adEvents.removeListener(AdEventType.AD_SCHEDULE, this) && res;
                        break;
                    case 61:
                        res = mediaPlayer.adEvents.removeListener(AdEventType.AD_SKIPPED, this) && res;
                        break;
                    case 62:
                        res = mediaPlayer.adEvents.removeListener(AdEventType.AD_STARTED, this) && res;
                        break;
                    case 63:
                        res = mediaPlayer.adEvents.removeListener(AdEventType.AD_TIME, this) && res;
                        break;
                    case 64:
                        res = mediaPlayer.adEvents.removeListener(AdEventType.BEFORE_PLAY, this) && res;
                        break;
                    case 65:
                        res = mediaPlayer.adEvents.removeListener(AdEventType.BEFORE_COMPLETE, this) && res;
                        break;
                    case 66:
                        res = mediaPlayer.adEvents.removeListener(AdEventType.AD_VIEWABLE_IMPRESSION, this) && res;
                        break;
                    default:
                        // A code whose mapped case is not listed makes res false and is otherwise
                        // skipped.
                        res = false;
                }
            }

            // Uses the same id that updatePlaybackState posts under, so the notification from this
            // controller is the one removed.
            this.notificationHelper.notificationManager.cancel(this.notificationHelper.priority);

            if (imageTask != null) {
                // Cancels the download so its callback cannot write artwork for a player that is
                // being detached.
                imageTask.cancel(true);
                imageTask = null;
            }

            // Cleared last because the loop above still reads the player through bridge.
            this.bridge = null;
        }

        // Tests the argument, not the field. Without a callback, no session is created and the
        // fields stay null.
        if (player != null) {
            // Set before the listener loop, which reads the player through bridge.
            bridge = player.player;

            // The session is tagged with the simple class name, JwMediaSessionController.
            mediaSession = factory.getMediaSession(this.context, JwMediaSessionController.class.getSimpleName());
            this.player = player;
            // Transport commands sent to the session are handed to the supplied callback.
            mediaSession.mediaSession.setCallback(player, null);

            // Reset so the registration result does not carry anything over from the removal pass.
            res = true;

            MediaPlayer mediaPlayer = (MediaPlayer) bridge;

            for (int event : new int[]{50, 51, 52, 55, 49, 8, 38, 41, 30, 31}) { // listener types this controller subscribes to
                // Uses the same code-to-registry lookup as the removal loop, with add in place of
                // remove. The two code lists must match, or a detach would leave or miss
                // registrations.
                switch (MediaPlayer.ListenerTypeMap.map[IntCompat.ordinal(event)]) {
                    case 1:
                        res = mediaPlayer.relatedEvents.addListener(SessionEventType.PLAY, this) && res;
                        break;
                    case 2:
                        res = mediaPlayer.relatedEvents.addListener(SessionEventType.CLOSE, this) && res;
                        break;
                    case 3:
                        res = mediaPlayer.relatedEvents.addListener(SessionEventType.OPEN, this) && res;
                        break;
                    case 4:
                        res = mediaPlayer.captionsEvents.addListener(CaptionsEventType.CAPTION_TEXT, this) && res;
                        break;
                    case 5:
                        res = mediaPlayer.captionsEvents.addListener(CaptionsEventType.CAPTIONS_LIST, this) && res;
                        break;
                    case 6:
                        res = mediaPlayer.captionsEvents.addListener(CaptionsEventType.CAPTIONS_CHANGED, this) && res;
                        break;
                    case 7:
                        res = mediaPlayer.metadataEvents.addListener(MetadataEventType.META, this) && res;
                        break;
                    case 8:
                        res = mediaPlayer.metadataEvents.addListener(MetadataEventType.METADATA_CUE_PARSED, this) && res;
                        break;
                    case 9:
                        res = mediaPlayer.bufferEvents.addListener(BufferEventType.BUFFER_CHANGE, this) && res;
                        break;
                    case 10:
                        res = mediaPlayer.controlsEvents.addListener(ControlsEventType.CONTROLS, this) && res;
                        break;
                    case 11:
                        res = mediaPlayer.controlsEvents.addListener(ControlsEventType.CONTROLBAR_VISIBILITY, this) && res;
                        break;
                    case 12:
                        res = mediaPlayer.playlistEvents.addListener(PlaylistEventType.PLAYLIST_COMPLETE, this) && res;
                        break;
                    case 13:
                        res = mediaPlayer.playbackEvents.addListener(PlaybackEventType.COMPLETE, this) && res;
                        break;
                    case 14:
                        res = mediaPlayer.controlsEvents.addListener(ControlsEventType.DISPLAY_CLICK, this) && res;
                        break;
                    case 15:
                        res = mediaPlayer.playbackEvents.addListener(PlaybackEventType.FIRST_FRAME, this) && res;
                        break;
                    case 16:
                        res = mediaPlayer.seekEvents.addListener(SeekEventType.SEEKED, this) && res;
                        break;
                    case 17:
                        res = mediaPlayer.playbackEvents.addListener(PlaybackEventType.PLAYBACK_RATE_CHANGED, this) && res;
                        break;
                    case 18:
                        res = mediaPlayer.viewableEvents.addListener(ViewableEventType.VIEWABLE, this) && res;
                        break;
                    case 19:
                        // Set.add returns false when the controller is already in the set, which
                        // turns res false.
                        res = ((Set) mediaPlayer.trackListeners.listeners).add((PlaybackListener) (Object) this) && res;
                        break;
                    case 20:
                        res = mediaPlayer.playerRegistry.listeners.add((MediaListener) (Object) this) && res;
                        break;
                    case 21:
                        res = mediaPlayer.viewabilityTracker.viewableListeners.add((ViewabilityTracker.ViewableListener) (Object) this) && res;
                        break;
                    case 22:
                        res = mediaPlayer.pipEvents.addListener(OpenCloseEventType.OPEN, this) && res;
                        break;
                    case 23:
                        res = mediaPlayer.pipEvents.addListener(OpenCloseEventType.CLOSE, this) && res;
                        break;
                    case 24:
                        res = mediaPlayer.setupEvents.addListener(SetupEventType.READY, this) && res;
                        break;
                    case 25:
                        res = mediaPlayer.setupEvents.addListener(SetupEventType.SETUP_ERROR, this) && res;
                        break;
                    case 26:
                        res = mediaPlayer.playlistEvents.addListener(PlaylistEventType.PLAYLIST, this) && res;
                        break;
                    case 27:
                        res = mediaPlayer.playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this) && res;
                        break;
                    case 28:
                        res = mediaPlayer.playbackEvents.addListener(PlaybackEventType.PLAY, this) && res;
                        break;
                    case 29:
                        res = mediaPlayer.playbackEvents.addListener(PlaybackEventType.PAUSE, this) && res;
                        break;
                    case 30:
                        res = mediaPlayer.playbackEvents.addListener(PlaybackEventType.BUFFER, this) && res;
                        break;
                    case 31:
                        res = mediaPlayer.playbackEvents.addListener(PlaybackEventType.IDLE, this) && res;
                        break;
                    case 32:
                        res = mediaPlayer.playbackEvents.addListener(PlaybackEventType.WARNING, this) && res;
                        break;
                    case 33:
                        res = mediaPlayer.playbackEvents.addListener(PlaybackEventType.ERROR, this) && res;
                        break;
                    case 34:
                        res = mediaPlayer.seekEvents.addListener(SeekEventType.SEEK, this) && res;
                        break;
                    case 35:
                        res = mediaPlayer.seekEvents.addListener(SeekEventType.TIME, this) && res;
                        break;
                    case 36:
                        res = mediaPlayer.fullscreenEvents.addListener(FullscreenEventType.FULLSCREEN, this) && res;
                        break;
                    case 37:
                        res = mediaPlayer.castEvents.addListener(CastEventType.CAST, this) && res;
                        break;
                    case 38:
                        res = mediaPlayer.qualityEvents.addListener(QualityEventType.LEVELS, this) && res;
                        break;
                    case 39:
                        res = mediaPlayer.qualityEvents.addListener(QualityEventType.LEVELS_CHANGED, this) && res;
                        break;
                    case 40:
                        res = mediaPlayer.qualityEvents.addListener(QualityEventType.VISUAL_QUALITY, this) && res;
                        break;
                    case 41:
                        res = mediaPlayer.audioTrackEvents.addListener(AudioTrackEventType.AUDIO_TRACKS, this) && res;
                        break;
                    case 42:
                        res = mediaPlayer.volumeEvents.addListener(VolumeEventType.MUTE, this) && res;
                        break;
                    case 43:
                        res = mediaPlayer.volumeEvents.addListener(VolumeEventType.VOLUME, this) && res;
                        break;
                    case 44:
                        res = mediaPlayer.audioTrackEvents.addListener(AudioTrackEventType.AUDIO_TRACK_CHANGED, this) && res;
                        break;
                    case 45:
                        res = mediaPlayer.adEvents.addListener(AdEventType.AD_BREAK_START, this) && res;
                        break;
                    case 46:
                        res = mediaPlayer.adEvents.addListener(AdEventType.AD_BREAK_END, this) && res;
                        break;
                    case 47:
                        res = mediaPlayer.adEvents.addListener(AdEventType.AD_BREAK_IGNORED, this) && res;
                        break;
                    case 48:
                        res = mediaPlayer.adEvents.addListener(AdEventType.AD_CLICK, this) && res;
                        break;
                    case 49:
                        res = mediaPlayer.adEvents.addListener(AdEventType.AD_COMPANIONS, this) && res;
                        break;
                    case 50:
                        res = mediaPlayer.adEvents.addListener(AdEventType.AD_LOADED, this) && res;
                        break;
                    case 51:
                        res = mediaPlayer.adEvents.addListener(AdEventType.AD_LOADED_XML, this) && res;
                        break;
                    case 52:
                        res = mediaPlayer.adEvents.addListener(AdEventType.AD_COMPLETE, this) && res;
                        break;
                    case 53:
                        res = mediaPlayer.adEvents.addListener(AdEventType.AD_ERROR, this) && res;
                        break;
                    case 54:
                        res = mediaPlayer.adEvents.addListener(AdEventType.AD_WARNING, this) && res;
                        break;
                    case 55:
                        res = mediaPlayer.adEvents.addListener(AdEventType.AD_IMPRESSION, this) && res;
                        break;
                    case 56:
                        res = mediaPlayer.adEvents.addListener(AdEventType.AD_META, this) && res;
                        break;
                    case 57:
                        res = mediaPlayer.adEvents.addListener(AdEventType.AD_PAUSE, this) && res;
                        break;
                    case 58:
                        res = mediaPlayer.adEvents.addListener(AdEventType.AD_PLAY, this) && res;
                        break;
                    case 59:
                        res = mediaPlayer.adEvents.addListener(AdEventType.AD_REQUEST, this) && res;
                        break;
                    case 60:
                        res = mediaPlayer.adEvents.addListener(AdEventType.AD_SCHEDULE, this) && res;
                        break;
                    case 61:
                        res = mediaPlayer.adEvents.addListener(AdEventType.AD_SKIPPED, this) && res;
                        break;
                    case 62:
                        res = mediaPlayer.adEvents.addListener(AdEventType.AD_STARTED, this) && res;
                        break;
                    case 63:
                        res = mediaPlayer.adEvents.addListener(AdEventType.AD_TIME, this) && res;
                        break;
                    case 64:
                        res = mediaPlayer.adEvents.addListener(AdEventType.BEFORE_PLAY, this) && res;
                        break;
                    case 65:
                        res = mediaPlayer.adEvents.addListener(AdEventType.BEFORE_COMPLETE, this) && res;
                        break;
                    case 66:
                        res = mediaPlayer.adEvents.addListener(AdEventType.AD_VIEWABLE_IMPRESSION, this) && res;
                        break;
                    default:
                        res = false;
                }
            }

            MediaPlayer player1 = (MediaPlayer) bridge;
            // Pushes the current item right away, so the session describes playback before the
            // next event arrives. A null item is skipped inside loadArtwork.
            loadArtwork(player1.playbackState.currentPlaylistItem);
            // Publishes the player's present state. This also posts or cancels the notification to
            // match it.
            updatePlaybackState(player1.playbackState.state);
        }
    }

    @Override
    public final void onAdError() {
    }

    /**
     * An ad break rewrites the text metadata for the current item and reports playing. The current
     * item must be non-null, because updateMetadata reads its fields.
     */
    @Override
    public final void onAdBreak() {
        updateMetadata(((MediaPlayer) bridge).playbackState.currentPlaylistItem);
        // State 3 maps through PlaybackStateMap to PlaybackStateCompat.STATE_PLAYING (3). The
        // session stays active and the notification is posted.
        updatePlaybackState(3);
    }

    @Override
    public final void onPause() {
        // State 4 maps to STATE_PAUSED (2). The session stays active and the notification remains
        // with its buttons.
        updatePlaybackState(4);
    }

    @Override
    public final void onAdSkipped(AdText adText) {
    }

    @Override
    public final void onBufferEvent() {
        // State 2 maps to STATE_BUFFERING (6), which keeps the session active.
        updatePlaybackState(2);
    }

    @Override
    public final void onAdPlay(AdPriority adPriority) {

    }

    @Override
    public final void onCaptions(AdIndexedItem adItem) {
        // Loading artwork also rewrites the text metadata. A null item leaves both
        // unchanged.
        loadArtwork(adItem.item);
    }

    @Override
    public final void onAdComplete(AdLevel adEvent) {

    }

    @Override
    public final void onError(AdError2 adError) {
        // State 6 maps to STATE_ERROR (7). updatePlaybackState deactivates the session and cancels
        // the notification, and only then is the session released, so the error state is set
        // before release.
        updatePlaybackState(6);
        mediaSession.mediaSession.release();
    }

    @Override
    public final void onBuffer() {
        // Deactivates before releasing the session. Unlike onError, this publishes no playback
        // state and does not touch the notification.
        mediaSession.mediaSession.setActive(false);
        mediaSession.mediaSession.release();
    }

    /**
     * Writes the item's text and the current duration into the session. The title goes under both
     * DISPLAY_TITLE and TITLE, and the description under DISPLAY_SUBTITLE and ARTIST. The duration
     * cast binds before the multiply, so a fractional value such as 125.6 seconds becomes 125000
     * ms.
     */
    public final void updateMetadata(PlaylistItem item) {
        // The builder factory is given the session's current metadata, so keys this method does
        // not set can come from the existing metadata.
        MediaMetadataCompat.Builder builder = factory.getMetadataBuilder(mediaSession.mediaSession.getController().getMetadata());

        // The strings are the values of the MediaMetadataCompat METADATA_KEY constants. The
        // DISPLAY keys feed the description that the notification shows.
        builder.putString("android.media.metadata.DISPLAY_TITLE", item.title);
        builder.putString("android.media.metadata.DISPLAY_SUBTITLE", item.description);
        builder.putString("android.media.metadata.MEDIA_ID", item.mediaId);
        builder.putString("android.media.metadata.ARTIST", item.description);

        builder.putString("android.media.metadata.TITLE", item.title);

        // the player keeps seconds, the session expects milliseconds
        builder.putLong("android.media.metadata.DURATION", (long) ((MediaPlayer) bridge).playbackState.duration * 1000L);

        MediaMetadataCompat md = builder.build();
        // Published before any notification is built. updatePlaybackState reads this metadata back
        // from the session controller.
        mediaSession.mediaSession.setMetadata(md);
    }

    // state: 1 stopped, 2 buffering, 3 playing, 4 paused, 6 error
    public final void updatePlaybackState(int state) {
        // Update the playback state
        PlaybackStateCompat.Builder builder = factory.getPlaybackStateBuilder(mediaSession.mediaSession.getController().getPlaybackState());

        // The allowed actions are re-read from the callback on each call, so the session
        // advertises whatever the callback currently permits.
        builder.setActions(player.getAvailableActions());

        // State 0 is rejected before the lookup, because state - 1 would index -1.
        if (state == 0) {
            throw new NullPointerException();
        }

        // Stays 0, which is PlaybackStateCompat.STATE_NONE, when the mapped value matches no case.
        // For example, state 5 reads map[4], which is never assigned.
        int s = 0;

        // map to PlaybackStateCompat's state codes
        switch (PlaybackStateMap.map[state - 1]) {
            // Example: state 4 reads map[3] = 2, which gives s = 2 (STATE_PAUSED). State 1 reads
            // map[0] = 5, which gives s = 1 (STATE_STOPPED).
            case 1:
                s = 3;
                break;
            case 2:
                s = 2;
                break;
            case 3:
                s = 6;
                break;
            case 4:
                s = 7;
                break;
            case 5:
                s = 1;
                break;
        }

        // The cast applies before the multiply, so a position of 12.7 seconds is reported as 12000
        // ms.
        long position = (long) ((MediaPlayer) bridge).playbackState.position * 1000L;
        // Speed 1 and the elapsedRealtime stamp let session clients project the position forward
        // from this moment.
        builder.setState(s, position, 1f, SystemClock.elapsedRealtime());

        PlaybackStateCompat playbackState = builder.build();
        mediaSession.mediaSession.setPlaybackState(playbackState);
        // Only stopped (1) and error (6) turn the session off and remove the notification. Every
        // other state, including 5, keeps both in place.
        boolean on = state != 6 && state != 1;
        mediaSession.mediaSession.setActive(on);

        if (on) {
            NotificationChannelHelper helper = notificationHelper;
            Context context = this.context;
            PendingIntent contentIntent;
            MediaMetadataCompat metadata = mediaSession.mediaSession.getController().getMetadata();
            // Falls back to an empty description when no metadata has been set, so the text and
            // icon setters below get nulls instead of failing.
            MediaDescriptionCompat description = metadata != null ? metadata.getDescription() : new MediaDescriptionCompat.Builder().build();
            // The notification is built on the helper's channel, which must already exist for the
            // notification to be shown on newer Android versions.
            NotificationCompat.Builder notificationBuilder = helper.factory.getNotificationBuilder(context, helper.channelId);

            long actions = player.getAvailableActions();

            // Cleared first so the queue lists only the buttons of this notification, not those of
            // earlier calls.
            player.queue.clear();
            PendingIntent intent;

            // Buttons are added in the fixed order previous, play, pause, next, and only for set
            // bits. Example: with only PLAY and SKIP_TO_NEXT allowed, the notification gets two
            // buttons and the queue holds [ACTION_PLAY, ACTION_SKIP_TO_NEXT].
            if ((actions & PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS) != 0) {
                intent = player.factory.getMediaButtonPendingIntent(context, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
                notificationBuilder.addAction(R.drawable.exo_icon_previous, context.getString(R.string.jwplayer_previous_playlist_item), intent);
                player.queue.add(PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS);
            }
            if ((actions & PlaybackStateCompat.ACTION_PLAY) != 0) {
                intent = player.factory.getMediaButtonPendingIntent(context, KeyEvent.KEYCODE_MEDIA_PLAY);
                notificationBuilder.addAction(R.drawable.exo_icon_play, context.getString(R.string.jwplayer_play), intent);
                player.queue.add(PlaybackStateCompat.ACTION_PLAY);
            }
            if ((actions & PlaybackStateCompat.ACTION_PAUSE) != 0) {
                intent = player.factory.getMediaButtonPendingIntent(context, KeyEvent.KEYCODE_MEDIA_PAUSE);
                notificationBuilder.addAction(R.drawable.exo_icon_pause, context.getString(R.string.jwplayer_pause), intent);
                player.queue.add(PlaybackStateCompat.ACTION_PAUSE);
            }
            if ((actions & PlaybackStateCompat.ACTION_SKIP_TO_NEXT) != 0) {
                intent = player.factory.getMediaButtonPendingIntent(context, KeyEvent.KEYCODE_MEDIA_NEXT);
                notificationBuilder.addAction(R.drawable.exo_icon_next, context.getString(R.string.jwplayer_next), intent);
                player.queue.add(PlaybackStateCompat.ACTION_SKIP_TO_NEXT);
            }

            // Title, text, subtext and large icon come from the session metadata's description.
            // The large icon can be null until artwork has been stored.
            notificationBuilder.setContentTitle(description.getTitle());
            notificationBuilder.setContentText(description.getSubtitle());
            notificationBuilder.setSubText(description.getDescription());
            notificationBuilder.setLargeIcon(description.getIconBitmap());

            // The notification is posted again on each state change under the same id, so this
            // keeps later updates from sounding or vibrating again.
            notificationBuilder.setOnlyAlertOnce(true);
            // The style is built after the queue is filled and gets the callback that holds it.
            notificationBuilder.setStyle(helper.factory.getStyle(mediaSession, player));
            // Lets the full content show on the lock screen.
            notificationBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);

            // The small icon resource is taken from helper.notificationId.
            notificationBuilder.setSmallIcon(helper.notificationId);

            // Swiping the notification away sends a media STOP key through the callback's factory.
            intent = player.factory.getMediaButtonPendingIntent(context, KeyEvent.KEYCODE_MEDIA_STOP);
            notificationBuilder.setDeleteIntent(intent);

            // Tapping the notification body fires the helper factory's content intent.
            contentIntent = helper.factory.getContentIntent(context);
            notificationBuilder.setContentIntent(contentIntent);

            Notification notification = notificationBuilder.build();

            // Posting under an id that is already shown replaces that notification in place.
            helper.notificationManager.notify(helper.priority, notification);
        } else {
            NotificationChannelHelper helper = notificationHelper;
            // Stopped or error removes the notification under the same id it was posted with.
            helper.notificationManager.cancel(helper.priority);
        }
    }

    /**
     * A null item does nothing, and the metadata and the current download are left as they are.
     */
    public final void loadArtwork(PlaylistItem item) {
        if (item != null) {
            // Text metadata is set before the download starts, so the session describes the item
            // while its image is still loading.
            updateMetadata(item);

            if (imageTask != null) {
                // Cancelling the earlier task keeps a slow download for the previous item from
                // being stored after this one.
                imageTask.cancel(true);
                imageTask = null;
            }

            // The callback receives this controller, which is how the downloaded image reaches the
            // session.
            imageTask = factory.getDownloadImageTask(new ArtworkCallback(this));
            // The download is given the item's image field as its only argument.
            imageTask.execute(item.image);
        }
    }

    /**
     * Maps updatePlaybackState's state minus one to a case number in its switch. Entries that are
     * never assigned stay 0, and updatePlaybackState treats 0 as STATE_NONE.
     */
    public static final class PlaybackStateMap {
        /**
         * Sized from IntCompat.values(6), so only indices inside that length are valid states
         * minus one.
         */
        public static final int[] map = new int[IntCompat.values(6).length];

        static {
            // Each assignment has its own guard, so a NoSuchFieldError on one entry leaves only
            // that entry at 0 and the others are still filled.
            try {
                // Index 2 is state 3. Case 1 in updatePlaybackState gives STATE_PLAYING.
                map[2] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                map[3] = 2;
            } catch (NoSuchFieldError e) {
            }
            try {
                map[1] = 3;
            } catch (NoSuchFieldError e) {
            }
            try {
                map[5] = 4;
            } catch (NoSuchFieldError e) {
            }
            try {
                map[0] = 5;
            } catch (NoSuchFieldError e) {
            }
        }
    }
}
