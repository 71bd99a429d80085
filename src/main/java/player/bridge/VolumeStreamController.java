/*
 * Points an Activity's hardware volume keys at the music stream before playback and returns them
 * to the default stream on pause or completion. Any context that is not an Activity is left alone.
 */
package player.bridge;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

import androidx.annotation.NonNull;

import app.event.dispatch.AdEventDispatcher;
import app.event.dispatch.PlayerEventDispatcher;
import events.AdEventType;
import events.PlaybackEventType;
import app.events2.BeforePlayEvent;
import app.events2.CompleteEvent;
import app.events2.PauseEvent;

public final class VolumeStreamController implements BeforePlayEvent, CompleteEvent, PauseEvent {

    public Context context;

    /**
     * Before-play comes from the ad dispatcher while pause and complete come from the playback
     * dispatcher, so both must deliver events for the stream to be set and reset.
     */
    public VolumeStreamController(@NonNull Context context, @NonNull PlayerEventDispatcher playbackEventDispatcher, @NonNull AdEventDispatcher adEventDispatcher) {
        this.context = context;
        adEventDispatcher.addListener(AdEventType.BEFORE_PLAY, this);
        playbackEventDispatcher.addListener(PlaybackEventType.COMPLETE, this);
        playbackEventDispatcher.addListener(PlaybackEventType.PAUSE, this);
    }

    @Override
    public final void onBeforePlay() {
        // Hardware volume keys control the media stream while playing
        if (context instanceof Activity) {
            ((Activity) context).setVolumeControlStream(AudioManager.STREAM_MUSIC);
        }
    }

    @Override
    public final void onPause() {
        resetVolumeControl();
    }

    @Override
    public final void onComplete() {
        resetVolumeControl();
    }

    /**
     * Shared by onPause and onComplete so both restore the same default stream.
     */
    private void resetVolumeControl() {
        if (context instanceof Activity) {
            ((Activity) context).setVolumeControlStream(AudioManager.USE_DEFAULT_STREAM_TYPE);
        }
    }
}
