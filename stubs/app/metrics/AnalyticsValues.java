// Stand-in for the video-player SDK's description of the app and device that the web player is
// given for its analytics (missing from the tree): built by the player view from the package
// manager, the build and the accessibility services.
package app.metrics;

public final class AnalyticsValues {
    public final String appName;
    public final String packageName;
    public final String sdkVersion;
    public final String deviceModel;
    public final boolean captionsEnabled;
    public final boolean touchExplorationEnabled;
    public final String codecNames;
    public final int deviceType;

    public AnalyticsValues(String appName, String packageName, String sdkVersion, String deviceModel,
                           boolean captionsEnabled, boolean touchExplorationEnabled, String codecNames,
                           int deviceType) {
        this.appName = appName;
        this.packageName = packageName;
        this.sdkVersion = sdkVersion;
        this.deviceModel = deviceModel;
        this.captionsEnabled = captionsEnabled;
        this.touchExplorationEnabled = touchExplorationEnabled;
        this.codecNames = codecNames;
        this.deviceType = deviceType;
    }
}
