package com.welbefen.iitsafalta.adapter;

import android.widget.Toast;

import callbacks.LoadCallback;

/**
 * Success is ignored. Failure shows a "Load failed" toast on the adapter's activity.
 */
public final class MainSubjectLoadCallback implements LoadCallback {
    public final MainSubjectAdapter adapter;

    public MainSubjectLoadCallback(MainSubjectAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onFailure() {
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(adapter.activity, "Load failed", 0).show();
    }
}
