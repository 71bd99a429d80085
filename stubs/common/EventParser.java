// Stand-in for the video-player SDK's base of the parsers that turn a web-player event's JSON into
// its payload (missing from the tree). The payloads carry the player the parser was given.
package common;

import org.json.JSONException;
import org.json.JSONObject;

import core.AdContext;
import events.AdEvent2;

public abstract class EventParser {
    public AdContext context;

    public abstract AdEvent2 parse(Enum eventType, JSONObject data) throws JSONException;
}
