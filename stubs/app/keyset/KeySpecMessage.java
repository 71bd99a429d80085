// Stand-in for the Tink / protobuf-lite copy bundled with the SDK (package app.keyset): the message of a key specification.
package app.keyset;

public final class KeySpecMessage extends ProtoMessage {
    private static final KeySpecMessage defaultInstance = new KeySpecMessage();

    public static KeySpecMessage getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public Object dynamicMethod(int method) {
        switch (method) {
            case 4:
                return new KeySpecMessage();
            case 5:
                return new MessageBuilder(defaultInstance);
            case 6:
                return defaultInstance;
            default:
                return null;
        }
    }
}
