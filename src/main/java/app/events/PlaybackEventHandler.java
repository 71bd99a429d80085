/*
 * Specialises the event bridge for PlaybackEventType by rewriting payloads before they reach
 * subscribers. A ValueEvent becomes an AdError2 carrying an exception taken from the
 * pending-request cache, and an AdErrorSimple is replaced by a fresh copy with the same message
 * and code. reportWarning lets Java code raise a WARNING through the same path.
 */
package app.events;

import android.os.Handler;

import app.event.dispatch.EventDispatcher;

import app.webview.DisposableWebView;

import ad.parser.PendingRequests;
import ad.parser.PlaybackStateMapper;

import ads.AdError2;
import ads.AdErrorSimple;

import events.PlaybackEventType;
import events.ValueEvent;

import events.AdEvent2;

public final class PlaybackEventHandler extends EventHandler<PlaybackEventType> {
    /**
     * Its cache maps Integer ids to exceptions that ValueEvent payloads refer to by their value.
     */
    public PendingRequests playbackState;

    public PlaybackEventHandler(Handler handler, Handler mainHandler,
                                DisposableWebView webView, PlaybackStateMapper bridge,
                                EventDispatcher<PlaybackEventType>[] subscribers, PendingRequests playbackState) {

        super(handler, mainHandler, webView,
                "PlaybackEventHandler", PlaybackEventType.class, bridge, subscribers);

        this.playbackState = playbackState;
    }

    public final void reportWarning(int code, String message) {
        AdErrorSimple error = new AdErrorSimple(null, message, code);
        this.dispatch(PlaybackEventType.WARNING, error);
    }

    @Override
    public final void dispatch(PlaybackEventType event, AdEvent2 data) {
        if (data instanceof ValueEvent) {
            ValueEvent valueEvent = (ValueEvent) data;
            PendingRequests requests = this.playbackState;
            int valueId = valueEvent.value;
            // A value of -1 means no exception; any other id removes its entry, so each stored
            // exception is attached once. With value 7, the entry under 7 is taken, and a later
            // event with 7 gets null.
            Exception error = valueId == -1 ? null : (Exception) requests.cache.remove(Integer.valueOf(valueId));
            AdError2 legacyEvent = new AdError2(null, valueEvent.message, error, valueEvent.code);

            data = legacyEvent;
        } else if (data instanceof AdErrorSimple) {
            AdErrorSimple errorSimple = (AdErrorSimple) data;

            // Subscribers receive a new object built from message and code only, never the
            // instance passed in.
            AdErrorSimple errorSimple2 = new AdErrorSimple(null, errorSimple.message, errorSimple.code);
            data = errorSimple2;
        }

        super.dispatch(event, data);
    }
}
