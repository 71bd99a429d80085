// Stand-in for the Tink / protobuf-lite copy bundled with the SDK (package app.keyset): the builder of KeyMessage.
package app.keyset;

public final class KeyMessageBuilder extends MessageBuilder {
    public KeyMessageBuilder(int unused) {
        super(KeyMessage.getDefaultInstance());
    }
}
