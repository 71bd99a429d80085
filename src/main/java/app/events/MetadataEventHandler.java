/*
 * Fixes the event bridge to the MetadataEventType contract, with a MetadataEventMapper as parser
 * and "MetadataEventHandler" as the object name the generated script calls onEvent on.
 */
package app.events;

import android.os.Handler;

import app.event.dispatch.EventDispatcher;

import app.webview.DisposableWebView;

import ad.parser.MetadataEventMapper;

import events.MetadataEventType;

public final class MetadataEventHandler extends EventHandler<MetadataEventType> {
    public MetadataEventHandler(Handler handler, Handler handler2, DisposableWebView webView,
                                MetadataEventMapper bridge,
                                EventDispatcher<MetadataEventType>[] subscribers) {

        super(handler, handler2, webView,
                "MetadataEventHandler", MetadataEventType.class, bridge, subscribers);
    }
}
