/*
 * Relays a click on the bound view to LoginActivity.onForgetPassClick, and the ButterKnife
 * debouncing base class drops rapid repeat clicks before doClick runs.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class ForgetPassClickListener extends DebouncingOnClickListener {

    public final LoginActivity activity;

    public ForgetPassClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onForgetPassClick(view);
    }
}
