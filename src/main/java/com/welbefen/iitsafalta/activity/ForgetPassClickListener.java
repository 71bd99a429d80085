package com.welbefen.iitsafalta.activity;

import android.view.View;

import u3.ClickListenerBase;

/**
 * Forwards each handled click, with its view, to onForgetPassClick on the held LoginActivity.
 */
public final class ForgetPassClickListener extends ClickListenerBase {

    public final LoginActivity activity;

    public ForgetPassClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleClick(View view) {
        activity.onForgetPassClick(view);
    }
}
