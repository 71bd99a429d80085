// Stand-in for the data-transport copy bundled with the SDK (package app.logging): the kind of
// log client; nothing names a constant.
package app.logging;

public enum ClientType {
}
