// Stand-in for the Tink / protobuf-lite copy bundled with the SDK (package app.keyset): the registry of extensions a parser may meet.
package app.keyset;

public final class ExtensionLookup {
}
