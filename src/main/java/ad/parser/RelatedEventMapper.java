/*
 * Maps a session event and its JSON payload to an event object: parse switches on the
 * SessionEventType ordinal, hands item JSON to the PlaylistItemMapper given at construction, and
 * builds each event from the superclass's context cast to core.AdContext.
 */
package ad.parser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ad.json.PlaylistItemMapper;
import ads.AdSlot;
import ads.AdTag;
import ads.IdItemsAlt;
import common.EventParser;
import events.SessionEventType;

public final class RelatedEventMapper extends EventParser
{
    /**
     * The mapper that parses the playlist array in case 0 and the single item in case 2.
     */
    public PlaylistItemMapper source;

    public RelatedEventMapper(final PlaylistItemMapper source) {
        this.source = source;
    }

    @Override
    public final events.AdEvent2 parse(final Enum e, final JSONObject jsonObject) throws JSONException {
        // The cast throws ClassCastException for an enum of another type, and cases are matched by
        // ordinal, so they follow SessionEventType's declaration order.
        switch (((SessionEventType)e).ordinal()) {
            // Any ordinal other than 0, 1 or 2 yields null, so callers must handle a null event.
            default: {
                return null;
            }
            case 0: {
                // A missing "items" key parses as an empty array instead of throwing. An "items"
                // value that is not an array still throws.
                final ArrayList parsePlaylist = this.source.parsePlaylist(jsonObject.has("items") ? jsonObject.getJSONArray("items") : new JSONArray());
                jsonObject.optString("method", "");
                jsonObject.optString("relatedFile", "");
                // The parsed list, which may be empty, goes into the event together with the
                // context.
                return new IdItemsAlt((core.AdContext) super.context, parsePlaylist);
            }
            case 1: {
                jsonObject.optString("method", "");
                return new AdTag((core.AdContext) super.context);
            }
            case 2: {
                // "item" is required. getJSONObject throws when it is absent, so this event cannot
                // be built without it.
                this.source.parseItem(jsonObject.getJSONObject("item"));
                jsonObject.optBoolean("auto", true);
                jsonObject.optInt("position", 0);
                return new AdSlot((core.AdContext) super.context);
            }
        }
    }
}
