// Stand-in for the Tink / protobuf-lite copy bundled with the SDK (package app.keyset): the primitive a key loader gives.
package app.keyset;

public class KeyPrimitive {
}
