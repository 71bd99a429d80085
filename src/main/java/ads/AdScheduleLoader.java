/*
 * Event that, when the given JSON has an "adschedule" key, runs AdScheduleParser.parse on the
 * whole object and casts the result to the inner AdScheduleHolder type. A JSONException is printed
 * and not rethrown.
 */
package ads;

import schedule.AdScheduleParser;
import events.AdEvent2;
import org.json.JSONException;
import org.json.JSONObject;
import core.AdContext;

public final class AdScheduleLoader extends AdEvent2 {
    public AdScheduleLoader(AdContext context, JSONObject json) {
        super(context);
        // A null json, or one without the key, skips parsing entirely.
        if (json != null && json.has("adschedule")) {
            try {
                // the parser does not declare JSONException
                if (false) {
                    throw (JSONException) null;
                }
                // A result of any other type throws ClassCastException, which the catch below does
                // not handle.
                AdScheduleHolder holder = (AdScheduleHolder) AdScheduleParser.parse(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public final class AdScheduleHolder extends androidx.activity.l_2 {}
}
