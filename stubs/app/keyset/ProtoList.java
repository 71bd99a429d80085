// Stand-in for the Tink / protobuf-lite copy bundled with the SDK (package app.keyset): a repeated field's list.
package app.keyset;

public interface ProtoList {
}
