package com.welbefen.iitsafalta.activity;

import android.view.View;

import u3.ClickListenerBase;

/**
 * Forwards each handled click, with its view, to onDonwloadClick on the held JWPlayerViewExample.
 */
public final class DownloadClickListener extends ClickListenerBase {

    public final JWPlayerViewExample example;

    public DownloadClickListener(JWPlayerViewExample example) {
        this.example = example;
    }

    @Override
    public final void handleClick(View view) {
        example.onDonwloadClick(view);
    }
}
