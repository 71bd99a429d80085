// Stand-in for the video-player SDK's task an event handler posts when the web player reports an
// event (missing from the tree): it turns the event's JSON into its payload with the handler's
// parser and hands it to the handler's dispatchers.
package tasks;

import org.json.JSONException;
import org.json.JSONObject;

import app.events.EventHandler;
import events.AdEvent2;

public final class DispatchTask implements Runnable {
    public final EventHandler handler;
    /** The event's ordinal in the handler's event type. */
    public final int index;
    /** The task kind; the handlers post kind 1, an event from the page. */
    public final int kind;
    public final String data;

    public DispatchTask(EventHandler handler, int index, int kind, String data) {
        this.handler = handler;
        this.index = index;
        this.kind = kind;
        this.data = data;
    }

    @Override
    public void run() {
        Enum eventType = handler.enumValues[index];
        AdEvent2 event;
        try {
            event = handler.bridge.parse(eventType, new JSONObject(data));
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        handler.dispatch(eventType, event);
    }
}
