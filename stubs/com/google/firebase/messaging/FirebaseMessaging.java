// Stand-in for Firebase Cloud Messaging (not served): the messaging instance and this install's
// registration token. No Firebase service is reached; the token is made here once per process.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final String token = "stand-in-" + UUID.randomUUID();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forResult(blockingGetToken());
    }

    public String blockingGetToken() {
        return token;
    }
}
