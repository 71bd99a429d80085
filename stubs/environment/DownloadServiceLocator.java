// Stand-in for the SDK's holder of the process-wide download tracker (missing from the tree),
// written from its callers: ExoPlaybackController creates the tracker once and keeps it here.
package environment;

import download.DownloadTracker;

public final class DownloadServiceLocator {
    public static DownloadTracker instance;

    private DownloadServiceLocator() {
    }
}
