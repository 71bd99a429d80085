// Stand-in for the Tink / protobuf-lite copy bundled with the SDK (package app.keyset): the base of a key manager.
package app.keyset;

public class KeyManagerBase {
}
