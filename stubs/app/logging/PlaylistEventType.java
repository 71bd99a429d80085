// Stand-in for the data-transport copy bundled with the SDK (package app.logging): one log event,
// read through getters, and the base of its builder.
package app.logging;

public abstract class PlaylistEventType {
    public abstract long getEventTimeMs();

    public abstract Integer getEventCode();

    public abstract long getEventUptimeMs();

    public abstract byte[] getSourceExtension();

    public abstract String getSourceExtensionJsonProto3();

    public abstract long getTimezoneOffsetSeconds();

    public abstract FullscreenEventType getNetworkConnectionInfo();

    public abstract static class Builder {
    }
}
