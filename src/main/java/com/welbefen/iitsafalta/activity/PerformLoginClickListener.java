package com.welbefen.iitsafalta.activity;

import android.view.View;

import u3.ClickListenerBase;

/**
 * Forwards each handled click, with its view, to performLogin on the held LoginActivity.
 */
public final class PerformLoginClickListener extends ClickListenerBase {

    public final LoginActivity activity;

    public PerformLoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleClick(View view) {
        activity.performLogin(view);
    }
}
