package com.welbefen.iitsafalta.activity;

import android.view.View;

import u3.ClickListenerBase;

/**
 * Forwards each handled click and its view to onRegisterClick on the held LoginActivity.
 */
public final class RegisterClickListener extends ClickListenerBase {

    public final LoginActivity activity;

    public RegisterClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleClick(View view) {
        activity.onRegisterClick(view);
    }
}
