// Stand-in for the OM SDK copy relocated into com.iab.omid.library.jwplayer (obfuscated, not
// served by any registry): only the members the ads code calls. No measurement is done.
package com.iab.omid.library.jwplayer.e;

import org.json.JSONException;
import org.json.JSONObject;

/** JSON helper. */
public final class b_2 {
    private b_2() {
    }

    /** Puts key and value into object. */
    public static void a(JSONObject object, String key, Object value) {
        try {
            object.put(key, value);
        } catch (JSONException ignored) {
        }
    }
}
