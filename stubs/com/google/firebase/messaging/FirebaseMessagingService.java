// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (not served): a started
// service that hands each delivered intent (action com.google.firebase.MESSAGING_EVENT, the data
// payload as string extras) to onMessageReceived, as FCM does for a data message.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
