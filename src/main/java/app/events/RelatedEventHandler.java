/*
 * Event bridge whose script attaches listeners to a player plugin rather than to playerInstance
 * directly. The constructor always uses SessionEventType as the contract, whatever T is, and fixes
 * pluginName to "related". buildScript waits for the plugin's ready event and fetches the plugin
 * into a script variable. Only if that plugin exists does it register every event name with its
 * index.
 */
package app.events;

import utils.DateUtils;

import android.os.Handler;

import app.event.dispatch.EventDispatcher;

import app.webview.DisposableWebView;

import ad.parser.RelatedEventMapper;

import events.PlayerEventType;
import events.SessionEventType;

public final class RelatedEventHandler<T extends Enum<T> & PlayerEventType> extends EventHandler<T> {
    public final String pluginName;

    public RelatedEventHandler(Handler handler, Handler handler2, DisposableWebView webView,
                               RelatedEventMapper jsonMapper, EventDispatcher<T>[] subscribers) {

        super(handler, handler2, webView,
                "RelatedEventHandler", SessionEventType.class, jsonMapper, subscribers);
        this.pluginName = "related";
    }

    @Override
    public final String buildScript() {
        String pluginVariable = androidx.media3.exoplayer.offline.d_2.c(new StringBuilder(), this.pluginName, "Plugin");

        StringBuilder builder = new StringBuilder();
        // pluginName is always "related" here, so the ternary always selects 'relatedReady'.
        DateUtils.appendAll(builder, "playerInstance.on(", this.pluginName.equals("related") ? "'relatedReady'" : "'ready'", ", function(params) { ", pluginVariable);
        builder.append(" = playerInstance.getPlugin('");
        DateUtils.appendAll(builder, this.pluginName, "'); if(", pluginVariable, ") { ");

        // Unlike the base script, no name is skipped and no event gets special XML handling.
        for (int i = 0; i < this.eventNames.length; i++) {
            builder.append(pluginVariable);
            builder.append(".on('");
            builder.append(this.eventNames[i]);
            builder.append("', function(params) { ");
            builder.append(this.jsObjectName);
            builder.append(".onEvent(");
            builder.append(i);
            builder.append(", JSON.stringify(params)); });");
        }

        // Closes the if block opened above and the ready callback.
        builder.append("} });");

        return builder.toString();
    }
}
