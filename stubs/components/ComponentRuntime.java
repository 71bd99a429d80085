// Stand-in for the Firebase components copy bundled with the SDK (package components): the
// instances known to the runtime, looked up by type.
package components;

import java.util.HashMap;
import java.util.Map;

public final class ComponentRuntime {
    public final Map<Class<?>, Object> instances = new HashMap<>();

    public synchronized <T> T get(Class<T> type) {
        return type.cast(instances.get(type));
    }
}
