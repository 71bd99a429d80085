// Stand-in for the Tink / protobuf-lite copy bundled with the SDK (package app.keyset): what reflective tasks run against: a context and
// the configuration that says whether they are enabled.
package app.keyset;

import android.content.Context;

public class ReflectionHost {
    public final Context context;
    public final Config config;

    public ReflectionHost(Context context, Config config) {
        this.context = context;
        this.config = config;
    }

    public static final class Config {
        public boolean enabled;
    }
}
