// Stand-in for the Tink / protobuf-lite copy bundled with the SDK (package app.keyset): the builder of a message; instance is the message
// being built, copied before a change once it has been handed out (isBuilt).
package app.keyset;

public class MessageBuilder {
    public final ProtoMessage defaultInstance;
    public ProtoMessage instance;
    public boolean isBuilt;

    public MessageBuilder(ProtoMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (ProtoMessage) defaultInstance.dynamicMethod(4);
    }

    /**
     * Copies every time and ignores isBuilt, unlike protobuf-lite's builder, which copies only
     * once the message has been built.
     */
    public final void copyOnWrite() {
        instance = instance.copy();
    }
}
