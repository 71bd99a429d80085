// Stand-in for the Tink / protobuf-lite copy bundled with the SDK (package app.keyset): a message's schema as its default instance, its
// encoded field info and the objects that info refers to.
package app.keyset;

public final class MessageInfo {
    public final Object defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageInfo(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
