/*
 * Keeps the notification manager, id, priority, channel id and factory for later use. On API 26
 * and above it also builds and registers the notification channel during construction.
 */
package app.media.session;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.jwplayer.api.background.BGAFactory;

public final class NotificationChannelHelper
{
  public final int notificationId;
  public NotificationChannel channel;
  public final String channelId;
  public final BGAFactory factory;
  public final NotificationManager notificationManager;
  public final int priority;
  
  public NotificationChannelHelper(NotificationManager notificationManager, int notificationId, int priority, String channelId, String channelName, String description, BGAFactory factory)
  {
    this.notificationManager = notificationManager;
    this.notificationId = notificationId;
    this.priority = priority;
    this.channelId = channelId;
    this.factory = factory;
    // Notification channels exist only from API 26, so on older versions channel stays null.
    if (Build.VERSION.SDK_INT < 26) {
      return;
    }
    // Importance 2 is NotificationManager.IMPORTANCE_LOW.
    NotificationChannel notificationChannel = factory.getNotificationChannel(channelId, channelName, 2);
    this.channel = notificationChannel;
    notificationChannel.setDescription(description);
    this.channel.setShowBadge(false);
    // 1 is Notification.VISIBILITY_PUBLIC, which shows the full content on the lock screen.
    this.channel.setLockscreenVisibility(1);
    notificationManager.createNotificationChannel(this.channel);
  }
}
