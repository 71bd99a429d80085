/*
 * Fans a playback event out to its listeners: TypedEventDispatcher supplies the event type, the
 * set of listeners registered for it and the event, and dispatchEvent picks the callback by the
 * type's ordinal and casts each listener to that callback's interface.
 */
package app.event.dispatch;

import android.os.Handler;

import java.util.Set;

import events.AdEvent2;
import events.AdEvent2;
import ads.AdError2;
import events.AdEvent2;
import events.AdEvent2;
import events.AdEvent2;
import events.AdEvent2;
import ads.AdDelay;
import ads.PlayerEvent;
import events.AdEvent2;

import app.events2.AdBreakListener;
import app.events2.BufferEvent;
import app.events2.ErrorEvent;
import app.events2.FirstFrameEvent;
import app.events2.IdleEvent;
import app.events2.PauseEvent;
import app.events2.CompleteEvent;
import app.events2.PlaybackRateChangedEvent;
import app.events2.WarningEvent;

import events.AdEvent2;

import events.PlaybackEventType;

public final class PlayerEventDispatcher extends TypedEventDispatcher<PlaybackEventType> {
    /**
     * The handler and the playlist and ad dispatchers go to TypedEventDispatcher unchanged.
     */
    public PlayerEventDispatcher(Handler handler, PlaylistEventDispatcher playlistEventDispatcher, AdEventDispatcher adEventDispatcher) {
        // ERROR and WARNING are handed to the superclass here. Metadata and seek dispatchers pass
        // an empty array.
        super(handler, playlistEventDispatcher, adEventDispatcher, new PlaybackEventType[]{PlaybackEventType.ERROR, PlaybackEventType.WARNING});
    }

    /**
     * A null type throws NullPointerException at ordinal() before any listener is reached.
     */
    @Override // app.event.dispatch.TypedEventDispatcher
    public final void dispatchEvent(PlaybackEventType playbackEventType, Set<PlayerEvent> set, AdEvent2 adEvent2) {
        // Cases follow PlaybackEventType's declaration order: 0 ad break, 1 pause, 2 buffer, 3
        // idle, 4 complete, 5 first frame, 6 error, 7 warning, 8 rate changed. Inserting a
        // constant shifts every later case.
        switch (playbackEventType.ordinal()) {
            case 0:
                // Each case casts the event before looping, so an event of the wrong class throws
                // even when every listener ignores it.
                AdEvent2 adBreakEvent = (AdEvent2) adEvent2;
                // A listener that does not implement AdBreakListener throws ClassCastException and
                // stops the loop for the rest of the set; the same holds in every case below.
                for (PlayerEvent playerEvent : set) {
                    ((AdBreakListener) playerEvent).onAdBreak();
                }
                // Each case returns after its loop, so one event triggers exactly one callback per
                // listener.
                return;
            case 1:
                AdEvent2 pauseEvent = (AdEvent2) adEvent2;
                for (PlayerEvent playerEvent2 : set) {
                    ((PauseEvent) playerEvent2).onPause();
                }
                return;
            case 2:
                AdEvent2 bufferEvent = (AdEvent2) adEvent2;
                for (PlayerEvent playerEvent3 : set) {
                    ((BufferEvent) playerEvent3).onBufferEvent();
                }
                return;
            case 3:
                AdEvent2 idleEvent = (AdEvent2) adEvent2;
                for (PlayerEvent playerEvent4 : set) {
                    ((IdleEvent) playerEvent4).onIdle();
                }
                return;
            case 4:
                AdEvent2 completeEvent = (AdEvent2) adEvent2;
                for (PlayerEvent playerEvent5 : set) {
                    ((CompleteEvent) playerEvent5).onComplete();
                }
                return;
            // First-frame listeners get only the call, with no timing or event data.
            case 5:
                AdEvent2 firstFrameEvent = (AdEvent2) adEvent2;
                for (PlayerEvent playerEvent6 : set) {
                    ((FirstFrameEvent) playerEvent6).onFirstFrame();
                }
                return;
            case 6:
                // Only the error and rate-change callbacks receive the event itself; the others
                // are called without arguments.
                AdError2 errorEvent = (AdError2) adEvent2;
                // onError receives the same object cast to AdError2 again; the cast above has
                // already checked it.
                for (PlayerEvent playerEvent7 : set) {
                    ((ErrorEvent) playerEvent7).onError((AdError2) adEvent2);
                }
                return;
            case 7:
                // Warning listeners are called without the event, even though WARNING is one of
                // the two types handed to the superclass.
                AdEvent2 warningEvent = (AdEvent2) adEvent2;
                for (PlayerEvent playerEvent8 : set) {
                    ((WarningEvent) playerEvent8).onWarning();
                }
                return;
            case 8:
                // A rate-change event must be an AdDelay, the type onPlaybackRateChanged takes.
                AdDelay playbackRateChangedEvent = (AdDelay) adEvent2;
                for (PlayerEvent playerEvent9 : set) {
                    ((PlaybackRateChangedEvent) playerEvent9).onPlaybackRateChanged((AdDelay) adEvent2);
                }
                return;
            // Ordinals above 8 reach no listener.
            default:
                return;
        }
    }
}
