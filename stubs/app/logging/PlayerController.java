// Stand-in for the data-transport copy bundled with the SDK (package app.logging): one log request
// of a batch; nothing reads its members.
package app.logging;

public abstract class PlayerController {
}
