// Stand-in for the Tink / protobuf-lite copy bundled with the SDK (package app.keyset): the base of the SDK's placeholder classes.
package app.keyset;

public class BaseHolder {
}
