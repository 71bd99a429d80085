/*
 * Turns the data payload of each push message into a system notification. The type, title and body
 * come from the message's data map, and on API 26 and later the notification channel is created
 * before each post. Tapping the notification opens the splash screen with extras that mark it as
 * coming from a notification and carry the type. Every notification is posted with the same id, so
 * a new message replaces the one shown before.
 */
package com.welbefen.iitsafalta.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.text.Html;

import androidx.core.app.NotificationCompat;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.SplashActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public String notificationType = "";

    // Called for each received push message.
    @Override
    public final void onMessageReceived(RemoteMessage message) {
        if (message.getData().containsKey("type")) {
            // The key is present here, so the default is not used; a missing key leaves the type
            // empty instead.
            notificationType = message.getData().getOrDefault("type", null);
        } else {
            notificationType = "";
        }
        // On API 26 and later a notification is shown only on an existing channel, so the channel
        // is made before every post.
        createNotificationChannel2();
        // A missing body or title becomes an empty string; the body comes first in the argument
        // order.
        showNotification(message.getData().getOrDefault("body", ""), message.getData().getOrDefault("title", ""), notificationType);
    }

    public final void createNotificationChannel2() {
        if (Build.VERSION.SDK_INT >= 26) {
            CharSequence channelName = getString(R.string.notif_1);
            // Must match the channel id passed to the builder in showNotification.
            String channelId = "10001";
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, 3);
            String description = getString(R.string.channel_description);
            notificationChannel.setDescription(description);
            ((NotificationManager) getSystemService(NotificationManager.class)).createNotificationChannel(notificationChannel);
        }
    }

    public final void showNotification(String body, String title, String type) {
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(67108864);
        intent.putExtra("notification", "receive");
        intent.putExtra("typeNotification", "" + type);
        // From API 31 every PendingIntent has to state its mutability, so that level gets a
        // different flag value.
        // FLAG_UPDATE_CURRENT gives an untapped earlier notification's pending intent this
        // message's extras, since request code and target are the same.
        PendingIntent activity = Build.VERSION.SDK_INT >= 31 ? PendingIntent.getActivity(this, 0, intent, 1140850688 | PendingIntent.FLAG_UPDATE_CURRENT) : PendingIntent.getActivity(this, 0, intent, 1073741824 | PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "10001");
        builder.setSmallIcon(R.drawable.ic_logo_splash);
        // Title and body are parsed as HTML, so markup in the payload is rendered rather than
        // shown as text.
        builder.setContentTitle(Html.fromHtml(title));
        builder.setPriority(0);
        builder.setContentIntent(activity);
        // The notification is removed from the shade when tapped.
        builder.setAutoCancel(true);
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(Html.fromHtml(body));
        builder.setStyle(style);
        NotificationManager notificationManager = (NotificationManager) getSystemService("notification");
        if (notificationManager != null) {
            notificationManager.notify(0, builder.build());
        }
    }
}
