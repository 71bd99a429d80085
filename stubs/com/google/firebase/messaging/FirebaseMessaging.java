// Stand-in for Firebase Cloud Messaging (not served): the messaging instance and its token, which
// an R8 holder class reads synchronously. No token is ever issued here.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public String blockingGetToken() throws Exception {
        throw new IllegalStateException("Firebase messaging is not available");
    }
}
