// Stand-in for the Tink / protobuf-lite copy bundled with the SDK (package app.keyset): a generated message; its per-type work (new instance, new builder,
// schema, default instance) goes through dynamicMethod, numbered from 1.
package app.keyset;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ProtoMessage implements Cloneable {
    public static final Map<Class<?>, ProtoMessage> defaultInstances = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class<?> type, ProtoMessage instance) {
        defaultInstances.put(type, instance);
    }

    /**
     * The schema-driven parser of the library is not rebuilt: the result is a new message of the
     * default instance's type with no fields read from data.
     */
    public static ProtoMessage parseFrom(ProtoMessage defaultInstance, ByteSequence data, ExtensionLookup extensions) {
        return (ProtoMessage) defaultInstance.dynamicMethod(4);
    }

    public abstract Object dynamicMethod(int method);

    public MessageBuilder createBuilder() {
        return (MessageBuilder) dynamicMethod(5);
    }

    /** A copy sharing the field values, which are immutable or replaced on change. */
    public ProtoMessage copy() {
        try {
            return (ProtoMessage) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
