// Stand-in for the Tink / protobuf-lite copy bundled with the SDK (package app.keyset): the builder of ClientConfig.
package app.keyset;

public final class PlaylistEventType extends MessageBuilder {
    public PlaylistEventType(int unused) {
        super(ClientConfig.getDefaultInstance());
    }
}
