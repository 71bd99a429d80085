/*
 * Relays a click on the bound view to LoginActivity.onRegisterClick, with ButterKnife's debouncing
 * base class dropping rapid repeat clicks before doClick.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class RegisterClickListener extends DebouncingOnClickListener {

    public final LoginActivity activity;

    public RegisterClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onRegisterClick(view);
    }
}
