package app.related;

import org.json.JSONException;
import org.json.JSONObject;

import runtime.common.EventLogger;

public final class PlaybackEventBuilder {
    public EventLogger logger;

    public PlaybackEventBuilder(EventLogger eventLogger) {
        logger = eventLogger;
    }

    // Adds the related file and the click action to an analytics event and serializes it
    public static String withRelatedFile(String relatedFile, JSONObject eventObject) {
        // A null related file leaves the key out, "onclick" is always "play", and a JSONException
        // still returns the object as built so far.
        try {
            if (relatedFile != null) {
                eventObject.put("relatedFile", relatedFile);
            }
            eventObject.put("onclick", "play");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return eventObject.toString();
    }
}
