// Stand-in for Google Play services' SMS Retriever API (not served): the client and the names of
// the broadcast that carries a retrieved SMS. Nothing here reads SMS; the broadcast comes only
// from whoever sends it (a test, in place of Play services).
package com.google.android.gms.auth.api.phone;

import android.content.Context;

public final class SmsRetriever {
    public static final String SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    public static final String EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";
    public static final String SEND_PERMISSION = "com.google.android.gms.auth.api.phone.permission.SEND";

    private SmsRetriever() {
    }

    public static SmsRetrieverClient getClient(Context context) {
        // The context is ignored, and each call makes a new client.
        return new SmsRetrieverClient();
    }
}
