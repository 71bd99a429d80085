// Stand-in for the data-transport copy bundled with the SDK (package app.logging): the client that
// logs, its type and device details.
package app.logging;

public abstract class PlayerStateEventType {
    public abstract ClientType getClientType();

    public abstract AndroidClientInfoBase getAndroidClientInfo();
}
