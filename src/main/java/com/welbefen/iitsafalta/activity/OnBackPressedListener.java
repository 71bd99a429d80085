/*
 * Forwards debounced clicks to the activity's onBackPressed(View), along with the clicked view;
 * the binder attaches it to the back button.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class OnBackPressedListener extends DebouncingOnClickListener {
    public final PackageListActivity activity;

    public OnBackPressedListener(PackageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onBackPressed(view);
    }
}
