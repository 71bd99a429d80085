// Stand-in for the Tink / protobuf-lite copy bundled with the SDK (package app.keyset): the message of key parameters.
package app.keyset;

public final class ParamsMessage extends ProtoMessage {
    private static final ParamsMessage defaultInstance = new ParamsMessage();
    public KeyParameters keyParameters = new KeyParameters();

    public final KeyParameters getKeyParameters() {
        return keyParameters;
    }

    public static ParamsMessage getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public Object dynamicMethod(int method) {
        switch (method) {
            case 4:
                return new ParamsMessage();
            case 5:
                return new MessageBuilder(defaultInstance);
            case 6:
                return defaultInstance;
            default:
                return null;
        }
    }
}
