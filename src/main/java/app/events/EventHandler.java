/*
 * Bridges player events raised in a WebView's JavaScript to Java subscribers for one enum
 * contract. The constructor records the enum's event names by ordinal, then posts a task that
 * receives this handler and the WebView. buildScript emits JavaScript that attaches a
 * playerInstance listener per name. Each listener calls onEvent on the object named jsObjectName,
 * passing the name's index and the JSON-encoded parameters. onEvent posts a DispatchTask to
 * handler, while dispatch passes an event and its data to every subscriber in turn.
 */
package app.events;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.webkit.JavascriptInterface;

import app.event.dispatch.EventDispatcher;

import app.webview.DisposableWebView;

import core.MediaPlayer;

import events.PlayerEventType;

import events.AdEvent2;

import tasks.DispatchTask;

import core.AdContext;

import common.EventParser;

import java.util.ArrayList;

public class EventHandler<T extends Enum<T> & PlayerEventType> implements AdContext.Listener, ScriptProvider {
    public static final ArrayList<String> SKIPPED_EVENTS = new ArrayList<String>() {
        {
            add("time");
            add("adTime");
        }
    };
    public final T[] enumValues;
    public final EventDispatcher<T>[] subscribers;
    public final EventParser bridge;
    public final String jsObjectName;
    public Handler handler;
    /**
     * Indexed by ordinal, so the number the script sends back to onEvent selects the constant with
     * that ordinal; for example, the third declared constant is index 2.
     */
    public final String[] eventNames;

    @SuppressLint("AddJavascriptInterface")
    public EventHandler(Handler handler, Handler mainHandler,
                        DisposableWebView webView, String jsObjectName, Class contract,
                        EventParser bridge, EventDispatcher[] subscribers) {
        this.handler = handler;
        this.jsObjectName = jsObjectName;
        // Class.getEnumConstants returns null for a class that is not an enum, so contract must be
        // an enum class or the loop below throws.
        this.enumValues = (T[]) contract.getEnumConstants();
        T[] enums = (T[]) contract.getEnumConstants();
        String[] eventNames = new String[enums.length];
        for (T enumItem : enums)
            eventNames[enumItem.ordinal()] = enumItem.getEventName();
        this.eventNames = eventNames;
        this.bridge = bridge;
        this.subscribers = subscribers;
        // Posted only after every field is assigned, so the task never sees a partly built
        // handler.
        mainHandler.post(new androidx.media3.exoplayer.source.preload.a_2(7, this, webView));
    }

    @Override
    public String buildScript() {
        StringBuilder sb = new StringBuilder();
        String[] names = eventNames;
        for (int i = 0; i < names.length; i++) {
            String name = names[i];
            // Only "time" is left out here; every other name, "adTime" included, gets a listener.
            if (!name.equals("time")) {
                // The xml field holds a DOM document, so it is replaced by its serialized markup
                // before stringify and reaches Java as text.
                if (name.equals("adLoadedXML")) {
                    sb.append("playerInstance.on('");
                    sb.append(name);
                    sb.append("', function(params) { ");
                    sb.append(jsObjectName);
                    sb.append(".onEvent(");
                    sb.append(i);
                    sb.append(", function(p){p.xml = new XMLSerializer().serializeToString(p.xml.documentElement); return JSON.stringify(p);}(params)); });");
                } else {
                    sb.append("playerInstance.on('");
                    sb.append(name);
                    sb.append("', function(params) { ");
                    sb.append(jsObjectName);
                    sb.append(".onEvent(");
                    sb.append(i);
                    sb.append(", JSON.stringify(params)); });");
                }
            }
        }
        return sb.toString();
    }

    public void dispatch(T event, AdEvent2 data) {
        // Runs on the caller's thread and visits subscribers in array order; subclasses override
        // this to rewrite data before calling it.
        for (EventDispatcher<T> eventDispatcher : subscribers)
            eventDispatcher.dispatch(event, data);
    }

    @Override
    public final void setPlayer(MediaPlayer listener) {
        bridge.context = listener;
    }

    @JavascriptInterface
    public void onEvent(int index, String data) {
        Handler handler = this.handler;
        handler.post(new DispatchTask(this, index, 1, data));
    }
}
