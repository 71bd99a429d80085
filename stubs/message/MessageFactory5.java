// Stand-in for the protobuf-lite copy bundled with the SDK (package message): the builder a message
// makes of itself; it keeps the two numbers it is made with.
package message;

public class MessageFactory5 {
    public final int kind;
    public final int variant;

    public MessageFactory5(int kind, int variant) {
        this.kind = kind;
        this.variant = variant;
    }
}
