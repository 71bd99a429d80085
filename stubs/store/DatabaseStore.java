// Stand-in for the SQLite event store of Google's data transport runtime, copied into the SDK under
// this name (no registry serves the copy): only the default store config and the function type of
// its database calls, which an R8 holder class implements.
package store;

import config.StoreConfig;

public final class DatabaseStore {
    public static final StoreConfig defaultConfig = new StoreConfig();

    private DatabaseStore() {
    }

    public interface Function {
        Object apply(Object input);
    }
}
