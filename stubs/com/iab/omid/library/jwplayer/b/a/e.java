// Stand-in for the OM SDK copy relocated into com.iab.omid.library.jwplayer (obfuscated, not
// served by any registry): only the members the ads code calls. No measurement is done.
package com.iab.omid.library.jwplayer.b.a;

import org.json.JSONException;
import org.json.JSONObject;

/** Properties of a loaded ad: skippable, skip offset, autoplay and position. */
public final class e {
    public final boolean a;
    public final Float b;
    public final boolean c;
    public final d_2 d;

    public e(boolean skippable, Float skipOffset, boolean autoPlay, d_2 position) {
        this.a = skippable;
        this.b = skipOffset;
        this.c = autoPlay;
        this.d = position;
    }

    /** The properties as JSON. */
    public JSONObject a() {
        JSONObject object = new JSONObject();
        try {
            object.put("skippable", a);
            if (a) {
                object.put("skipOffset", b);
            }
            object.put("autoPlay", c);
            object.put("position", d);
        } catch (JSONException ignored) {
        }
        return object;
    }
}
