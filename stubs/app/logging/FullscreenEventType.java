// Stand-in for the data-transport copy bundled with the SDK (package app.logging): the network
// connection details of a log event; nothing reads its members.
package app.logging;

public abstract class FullscreenEventType {
}
