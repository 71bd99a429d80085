// Stand-in for the SDK's download notification listener (missing from the tree), written from its
// callers: built with the media3 notification helper and registered on the DownloadManager, it
// posts a notification when a download completes or fails.
package notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadNotificationHelper;

public final class DownloadNotificationListener implements DownloadManager.Listener {
    public final Context context;
    public final DownloadNotificationHelper notificationHelper;
    public int nextNotificationId = 1;

    public DownloadNotificationListener(Context context, DownloadNotificationHelper notificationHelper,
            DownloadManager downloadManager) {
        this.context = context;
        this.notificationHelper = notificationHelper;
        downloadManager.addListener(this);
    }

    @Override
    public void onDownloadChanged(DownloadManager downloadManager, Download download, Exception finalException) {
        Notification notification;
        String message = Util.fromUtf8Bytes(download.request.data);
        if (download.state == Download.STATE_COMPLETED) {
            notification = this.notificationHelper.buildDownloadCompletedNotification(this.context,
                    android.R.drawable.stat_sys_download_done, null, message);
        } else if (download.state == Download.STATE_FAILED) {
            notification = this.notificationHelper.buildDownloadFailedNotification(this.context,
                    android.R.drawable.stat_notify_error, null, message);
        } else {
            return;
        }
        NotificationManager manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(this.nextNotificationId++, notification);
        }
    }
}
