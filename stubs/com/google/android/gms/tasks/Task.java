// Stand-in for Google Play services' Task (not served): an already finished result (the Firebase
// token, the SMS retriever start). Completion listeners run on the main thread after the caller's
// current work, as Play services delivers them.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task<TResult> {
    private final TResult result;
    private final Exception exception;

    Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public TResult getResult() {
        if (exception != null) {
            // A failed task throws IllegalStateException here, unlike Play services, which throws
            // RuntimeExecutionException wrapping the failure.
            throw new IllegalStateException("the task failed", exception);
        }
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }
}
