// Stand-in for the Tink / protobuf-lite copy bundled with the SDK (package app.keyset): a message or its builder.
package app.keyset;

public interface MessageLike {
}
