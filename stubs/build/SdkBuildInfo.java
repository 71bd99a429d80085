// Stand-in for the video-player SDK's build constants (missing from the tree): a production,
// non-debug build. Its build id is not in the tree.
package build;

public final class SdkBuildInfo {
    public static final boolean debugBuild = false;
    public static final boolean productionBuild = true;
    public static final String buildId = "0";
}
