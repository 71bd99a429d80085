// Stand-in for the Tink / protobuf-lite copy bundled with the SDK (package app.keyset): a message handed to a primitive factory.
package app.keyset;

public interface MessageValue {
}
