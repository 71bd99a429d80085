/*
 * Receives the result of a GlideToVectorYou image load for MainSubjectAdapter. Success does
 * nothing, and failure shows a toast on the adapter's activity.
 */
package com.welbefen.iitsafalta.adapter;

import android.widget.Toast;

import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYouListener;

public final class MainSubjectLoadCallback implements GlideToVectorYouListener {
    public final MainSubjectAdapter adapter;

    public MainSubjectLoadCallback(MainSubjectAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onResourceReady() {
    }

    @Override
    public final void onLoadFailed() {
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(adapter.activity, "Load failed", 0).show();
    }
}
