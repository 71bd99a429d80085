// Stand-in for the video-player SDK's factory of the background-audio pieces (missing from the
// tree): the media session, its metadata and playback-state builders, the media notification and
// its intents. Built on the real androidx.media and core notification classes.
package com.jwplayer.api.background;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;

import androidx.core.app.NotificationCompat;
import androidx.media.app.NotificationCompat.MediaStyle;

import app.session.MediaSessionHolder;
import images.ImageLoader;

/**
 * Builds new background-audio objects on request: a media-session holder, metadata and
 * playback-state builders seeded from the given value when it is non-null, notification builders,
 * a media style, pending intents (each media key's request code is its key code), an image loader
 * and a notification channel.
 */
public class BGAFactory {
    public MediaSessionHolder getMediaSession(Context context, String tag) {
        return new MediaSessionHolder(new android.support.v4.media.session.MediaSessionCompat(context, tag));
    }

    public MediaMetadataCompat.Builder getMetadataBuilder(MediaMetadataCompat metadata) {
        return metadata == null ? new MediaMetadataCompat.Builder() : new MediaMetadataCompat.Builder(metadata);
    }

    public PlaybackStateCompat.Builder getPlaybackStateBuilder(PlaybackStateCompat state) {
        return state == null ? new PlaybackStateCompat.Builder() : new PlaybackStateCompat.Builder(state);
    }

    public NotificationCompat.Builder getNotificationBuilder(Context context, String channelId) {
        return new NotificationCompat.Builder(context, channelId);
    }

    public MediaStyle getStyle(MediaSessionHolder session, android.support.v4.media.session.MediaSessionCompat.Callback callback) {
        return new MediaStyle().setMediaSession(session.mediaSession.getSessionToken());
    }

    public PendingIntent getMediaButtonPendingIntent(Context context, int keyCode) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        intent.setPackage(context.getPackageName());
        intent.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        return PendingIntent.getBroadcast(context, keyCode, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    public PendingIntent getContentIntent(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            intent = new Intent().setPackage(context.getPackageName());
        }
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    public ImageLoader getDownloadImageTask(ImageLoader.Listener callback) {
        return new ImageLoader(callback);
    }

    public NotificationChannel getNotificationChannel(String id, String name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
