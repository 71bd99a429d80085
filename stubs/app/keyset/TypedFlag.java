// Stand-in for the Tink / protobuf-lite copy bundled with the SDK (package app.keyset): a named flag with a default, read from JSON, a
// Bundle or preferences; source tells where its value may come from.
package app.keyset;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public abstract class TypedFlag {
    public final int source;
    public final String name;
    public final Object defaultValue;

    public TypedFlag(int source, String name, Object defaultValue) {
        this.source = source;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public abstract Object readJson(JSONObject json);

    public abstract Object readBundle(Bundle bundle);

    public abstract Object readPrefs(SharedPreferences prefs);
}
