// Stand-in for the SDK's tracker of offline downloads (missing from the tree), written from its
// callers: ExoPlaybackController refreshes it and looks a media id up among the downloads the
// media3 DownloadManager has stored.
package download;

import android.util.Log;

import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadCursor;
import androidx.media3.exoplayer.offline.DownloadManager;

import java.io.IOException;
import java.util.HashMap;

public final class DownloadTracker {
    public final DownloadManager downloadManager;
    public final HashMap<String, Download> downloads = new HashMap<>();

    public DownloadTracker(DownloadManager downloadManager) {
        this.downloadManager = downloadManager;
    }

    public void refresh() {
        this.downloads.clear();
        try (DownloadCursor cursor = this.downloadManager.getDownloadIndex().getDownloads()) {
            while (cursor.moveToNext()) {
                Download download = cursor.getDownload();
                this.downloads.put(download.request.id, download);
            }
        } catch (IOException e) {
            Log.w("DownloadTracker", "Failed to query downloads", e);
        }
    }
}
