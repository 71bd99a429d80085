/*
 * Receives GlideToVectorYou load results and ignores both success and failure, for callers that
 * need a listener.
 */
package com.welbefen.iitsafalta.adapter;

import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYouListener;

public final class NoOpLoadCallback implements GlideToVectorYouListener {
    @Override
    public final void onResourceReady() {
    }

    @Override
    public final void onLoadFailed() {
    }
}
