/*
 * Debounced bridge from a tap to rateVideo on the player example screen. Through the shared static
 * flag, it ignores further taps on any debounced view until clicks are re-enabled.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


/**
 * Forwards each handled click, with its view, to rateVideo on the held JWPlayerViewExample.
 */
public final class JWPlayerViewExample_ViewBinding$RateVideoClickListener extends DebouncingOnClickListener {

    public final JWPlayerViewExample example;

    public JWPlayerViewExample_ViewBinding$RateVideoClickListener(JWPlayerViewExample example) {
        this.example = example;
    }

    @Override
    public final void doClick(View view) {
        // The view passed in is the one that was tapped.
        example.rateVideo(view);
    }
}
