/*
 * Dispatches audio-track events. AUDIO_TRACKS carries an AdFrames to each AudioTracksEvent
 * listener, and AUDIO_TRACK_CHANGED carries an AdWeight to each AudioTrackChangedEvent listener.
 */
package app.event.dispatch;

import android.os.Handler;

import events.AdEvent2;

import ads.AdFrames;
import ads.AdWeight;
import ads.PlayerEvent;

import app.events2.AudioTrackChangedEvent;
import app.events2.AudioTracksEvent;

import events.AudioTrackEventType;

import java.util.Set;

public final class PlaybackEventDispatcher
extends EventDispatcher<AudioTrackEventType>
{
    public PlaybackEventDispatcher(Handler handler) {
        super(handler);
    }

    /**
     * Every listener in the set must implement the interface for the given type and the payload
     * must be the matching class, or the casts throw ClassCastException. Types without a case are
     * dropped.
     */
    @Override
    public final void notifyListeners(
        AudioTrackEventType type,
        Set<PlayerEvent> set,
        AdEvent2 event)
    {
        switch( type )
        {
            case AUDIO_TRACKS: {
                AdFrames frames = (AdFrames) event;
                for( PlayerEvent listener : set ) {
                    ((AudioTracksEvent) listener).onAudioTracks( frames );
                }
                break;
            }
            case AUDIO_TRACK_CHANGED: {
                AdWeight weight = (AdWeight) event;
                for( PlayerEvent listener : set ) {
                    ((AudioTrackChangedEvent) listener).onAudioTrackChanged( weight );
                }
                break;
            }
        }
    }
}
