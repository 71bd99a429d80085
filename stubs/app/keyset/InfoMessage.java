// Stand-in for the Tink / protobuf-lite copy bundled with the SDK (package app.keyset): the message of keyset information.
package app.keyset;

public final class InfoMessage extends ProtoMessage {
    private static final InfoMessage defaultInstance = new InfoMessage();

    public static InfoMessage getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public Object dynamicMethod(int method) {
        switch (method) {
            case 4:
                return new InfoMessage();
            case 5:
                return new MessageBuilder(defaultInstance);
            case 6:
                return defaultInstance;
            default:
                return null;
        }
    }
}
