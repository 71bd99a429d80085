// Stand-in for the service connection of Firebase Cloud Messaging (not served), copied into the SDK
// under this name: the intent request an R8 holder class times out and completes.
package service;

import android.content.Intent;

import java.util.concurrent.CompletableFuture;

public final class TopicReadClickListener {
    private TopicReadClickListener() {
    }

    public static final class IntentRequest {
        public Intent intent;
        public final CompletableFuture<Void> completion = new CompletableFuture<>();
    }
}
