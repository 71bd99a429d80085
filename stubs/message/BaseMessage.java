// Stand-in for the protobuf-lite copy bundled with the SDK (package message): a generated message,
// whose per-type work goes through dynamicMethod, and the registry of default instances.
package message;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class BaseMessage {
    public static final Map<Class<?>, BaseMessage> defaultInstances = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class<?> type, BaseMessage instance) {
        defaultInstances.put(type, instance);
    }

    public abstract Object dynamicMethod(int method, BaseMessage other);
}
