// Stand-in for the protobuf-lite copy bundled with the SDK (package message): a message or its
// builder.
package message;

public interface MessageOrBuilder {
}
