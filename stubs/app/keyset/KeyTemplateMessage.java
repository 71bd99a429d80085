// Stand-in for the Tink / protobuf-lite copy bundled with the SDK (package app.keyset): the template of a key to make.
package app.keyset;

public class KeyTemplateMessage {
}
