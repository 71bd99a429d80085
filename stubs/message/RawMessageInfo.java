// Stand-in for the protobuf-lite copy bundled with the SDK (package message): a message's schema as
// its default instance, its encoded field info and the objects that info refers to.
package message;

public final class RawMessageInfo {
    public final Object defaultInstance;
    public final String info;
    public final Object[] objects;

    /**
     * Only stores info, whereas protobuf-lite's RawMessageInfo also decodes flags from it when
     * built.
     */
    public RawMessageInfo(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
