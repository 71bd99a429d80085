// Stand-in for the Tink / protobuf-lite copy bundled with the SDK (package app.keyset): the message collecting signal values; value holds
// the one a reflective task reads.
package app.keyset;

public final class SignalsMessage extends ProtoMessage {
    private static final SignalsMessage defaultInstance = new SignalsMessage();
    public long value;

    public static void setValue(SignalsMessage message, long value) {
        message.value = value;
    }

    public static SignalsMessage getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public Object dynamicMethod(int method) {
        switch (method) {
            case 4:
                return new SignalsMessage();
            case 5:
                return new MessageBuilder(defaultInstance);
            case 6:
                return defaultInstance;
            default:
                return null;
        }
    }
}
