// Stand-in for the Tink / protobuf-lite copy bundled with the SDK (package app.keyset): collects signal values into one message builder.
package app.keyset;

public class SignalCollector {
    public final MessageBuilder builder = new MessageBuilder(SignalsMessage.getDefaultInstance());
}
