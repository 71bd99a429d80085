package app.event.dispatch;

import android.os.Handler;

import java.util.Set;

import ads.AdBreakEvent;
import app.events2.BufferEvent;
import app.events2.ErrorEvent;
import app.events2.FirstFrameEvent;
import app.events2.IdleEvent;
import app.events2.PauseEvent;
import ads.PlaybackCompleteEvent;
import app.events2.PlaybackRateChangedEvent;
import ads.PlayerEvent;
import app.events2.WarningEvent;

import app.events2.AdBreakListener;
import app.events2.BufferStateListener;
import app.events2.ErrorListener;
import app.events2.FirstFrameListener;
import app.events2.IdleListener;
import app.events2.PauseListener;
import app.events2.PlaybackCompleteListener;
import app.events2.PlaybackRateChangedListener;
import app.events2.WarningListener;

import base.AdEvent2;

import events.PlaybackEventType;

public final class PlaybackEventDispatcher extends TypedEventDispatcher<PlaybackEventType> {
    public PlaybackEventDispatcher(Handler handler, PlaylistEventDispatcher playlistEventDispatcher, AdEventDispatcher adEventDispatcher) {
        // ERROR and WARNING are handed to the superclass here. Metadata and seek dispatchers pass
        // an empty array.
        super(handler, playlistEventDispatcher, adEventDispatcher, new PlaybackEventType[]{PlaybackEventType.ERROR, PlaybackEventType.WARNING});
    }

    @Override // app.event.dispatch.TypedEventDispatcher
    public final void dispatchEvent(PlaybackEventType playbackEventType, Set<PlayerEvent> set, AdEvent2 adEvent2) {
        // Cases follow PlaybackEventType's declaration order: 0 ad break, 1 pause, 2 buffer, 3
        // idle, 4 complete, 5 first frame, 6 error, 7 warning, 8 rate changed. Inserting a
        // constant shifts every later case.
        switch (playbackEventType.ordinal()) {
            case 0:
                // Each case casts the event before looping, so an event of the wrong class throws
                // even when every listener ignores it.
                AdBreakEvent adBreakEvent = (AdBreakEvent) adEvent2;
                for (PlayerEvent playerEvent : set) {
                    ((AdBreakListener) playerEvent).onAdBreak();
                }
                return;
            case 1:
                PauseEvent pauseEvent = (PauseEvent) adEvent2;
                for (PlayerEvent playerEvent2 : set) {
                    ((PauseListener) playerEvent2).onPause();
                }
                return;
            case 2:
                BufferEvent bufferEvent = (BufferEvent) adEvent2;
                for (PlayerEvent playerEvent3 : set) {
                    ((BufferStateListener) playerEvent3).onBuffer();
                }
                return;
            case 3:
                IdleEvent idleEvent = (IdleEvent) adEvent2;
                for (PlayerEvent playerEvent4 : set) {
                    ((IdleListener) playerEvent4).onIdle();
                }
                return;
            case 4:
                PlaybackCompleteEvent completeEvent = (PlaybackCompleteEvent) adEvent2;
                for (PlayerEvent playerEvent5 : set) {
                    ((PlaybackCompleteListener) playerEvent5).onComplete();
                }
                return;
            case 5:
                FirstFrameEvent firstFrameEvent = (FirstFrameEvent) adEvent2;
                for (PlayerEvent playerEvent6 : set) {
                    ((FirstFrameListener) playerEvent6).onFirstFrame();
                }
                return;
            case 6:
                // Only the error and rate-change callbacks receive the event itself; the others
                // are called without arguments.
                ErrorEvent errorEvent = (ErrorEvent) adEvent2;
                for (PlayerEvent playerEvent7 : set) {
                    ((ErrorListener) playerEvent7).onError((ErrorEvent) adEvent2);
                }
                return;
            case 7:
                WarningEvent warningEvent = (WarningEvent) adEvent2;
                for (PlayerEvent playerEvent8 : set) {
                    ((WarningListener) playerEvent8).onWarning();
                }
                return;
            case 8:
                PlaybackRateChangedEvent playbackRateChangedEvent = (PlaybackRateChangedEvent) adEvent2;
                for (PlayerEvent playerEvent9 : set) {
                    ((PlaybackRateChangedListener) playerEvent9).onPlaybackRateChanged((PlaybackRateChangedEvent) adEvent2);
                }
                return;
            // Ordinals above 8 reach no listener.
            default:
                return;
        }
    }
}
