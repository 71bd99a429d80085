// Stand-in for the Tink / protobuf-lite copy bundled with the SDK (package app.keyset): the message of a key configuration, holding the
// template of the keys it makes.
package app.keyset;

public final class KeyConfigMessage extends ProtoMessage {
    private static final KeyConfigMessage defaultInstance = new KeyConfigMessage();
    public KeyTemplateMessage template = new KeyTemplateMessage();

    public final KeyTemplateMessage getTemplate() {
        return template;
    }

    public static KeyConfigMessage getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public Object dynamicMethod(int method) {
        switch (method) {
            case 4:
                return new KeyConfigMessage();
            case 5:
                return new MessageBuilder(defaultInstance);
            case 6:
                return defaultInstance;
            default:
                return null;
        }
    }
}
