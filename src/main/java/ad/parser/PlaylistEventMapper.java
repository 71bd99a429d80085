/*
 * Converts three playlist event kinds into events, handing the JSON conversion of playlists and
 * single items to a PlaylistItemMapper. Any other ordinal yields null.
 */
package ad.parser;

import org.json.JSONException;
import org.json.JSONObject;

import ads.AdFallback;
import ads.AdIndexedItem;
import ads.IdItemList;
import common.EventParser;
import events.PlaylistEventType;
import ad.json.PlaylistItemMapper;

public final class PlaylistEventMapper extends EventParser
{
    /**
     * Public and not final, so it can be swapped after construction; each parse call uses whatever
     * mapper is set at that moment.
     */
    public PlaylistItemMapper source;

    public PlaylistEventMapper(final PlaylistItemMapper source) {
        this.source = source;
    }

    @Override
    public final events.AdEvent2 parse(final Enum e, final JSONObject jsonObject) throws JSONException {
        switch (((PlaylistEventType)e).ordinal()) {
            default: {
                return null;
            }
            case 0: {
                // getJSONArray throws JSONException when playlist is absent or not an array.
                return new IdItemList((core.AdContext) super.context, this.source.parsePlaylist(jsonObject.getJSONArray("playlist")));
            }
            case 1: {
                // Both index and item are required, and index is read first, so a missing index
                // throws before the item is parsed.
                return new AdIndexedItem((core.AdContext) super.context, jsonObject.getInt("index"), this.source.parseItem(jsonObject.getJSONObject("item")));
            }
            case 2: {
                return new AdFallback((core.AdContext) super.context);
            }
        }
    }
}
