// Stand-in for the protobuf-lite copy bundled with the SDK (package settings2): the verifier of the
// play-state field, referred to from the message schema.
package settings2;

public final class PlayStateVerifier {
    public static final PlayStateVerifier INSTANCE = new PlayStateVerifier();
}
