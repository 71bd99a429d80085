package com.welbefen.iitsafalta.activity;

import android.view.View;

import u3.ClickListenerBase;

/**
 * Forwards each handled click, with its view, to rateVideo on the held JWPlayerViewExample.
 */
public final class RateVideoClickListener extends ClickListenerBase {

    public final JWPlayerViewExample example;

    public RateVideoClickListener(JWPlayerViewExample example) {
        this.example = example;
    }

    @Override
    public final void handleClick(View view) {
        example.rateVideo(view);
    }
}
