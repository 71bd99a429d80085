package com.welbefen.iitsafalta.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.text.Html;

import b0.p_2;
import b0.q_2;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.SplashActivity;
import com.google.firebase.messaging.FirebaseMessagingService;

import fb.u_2;

import q.h_2;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public String notificationType = "";

    // Called for each received push message.
    @Override
    public final void d(u_2 message) {
        // A message without a "type" key gets an empty type, so the previous message's value never
        // carries over.
        if (((h_2) message.L()).containsKey("type")) {
            notificationType = (String) ((h_2) message.L()).getOrDefault("type", null);
        } else {
            notificationType = "";
        }
        // The channel must exist before anything is posted to it on API 26 and later.
        createNotificationChannel2();
        showNotification((String) ((h_2) message.L()).getOrDefault("body", null), (String) ((h_2) message.L()).getOrDefault("title", null), notificationType);
    }

    public final void createNotificationChannel2() {
        // Channels exist only from API 26; older versions skip this step.
        if (Build.VERSION.SDK_INT >= 26) {
            CharSequence channelName = getString(R.string.notif_1);
            // Must stay equal to the channel id given to the builder in showNotification.
            String channelId = "10001";
            // Creating a channel that already exists does not replace it, so calling this for
            // every message is harmless.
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
        // The empty-string prefix turns a null type into the text "null" instead of a null extra.
        intent.putExtra("typeNotification", "" + type);
        // From API 31 every PendingIntent has to state its mutability, so that level gets a
        // different flag value.
        PendingIntent activity = Build.VERSION.SDK_INT >= 31 ? PendingIntent.getActivity(this, 0, intent, 1140850688) : PendingIntent.getActivity(this, 0, intent, 1073741824);
        q_2 builder = new q_2(this, "10001");
        builder.C.icon = R.drawable.ic_logo_splash;
        builder.e(Html.fromHtml(title));
        builder.j = 0;
        builder.g = activity;
        builder.f(16, true);
        p_2 style = new p_2();
        style.b = q_2.c(Html.fromHtml(body));
        builder.h(style);
        NotificationManager notificationManager = (NotificationManager) getSystemService("notification");
        // An available NotificationManager always ends in a NullPointerException here.
        if (notificationManager != null) {
            throw null;
        }
    }
}
