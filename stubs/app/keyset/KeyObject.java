// Stand-in for the Tink / protobuf-lite copy bundled with the SDK (package app.keyset): a key a primitive is made for.
package app.keyset;

public class KeyObject {
}
