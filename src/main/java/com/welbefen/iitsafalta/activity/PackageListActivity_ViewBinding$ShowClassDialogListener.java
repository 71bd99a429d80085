/*
 * Routes taps to PackageListActivity through ButterKnife's debounced click path. The activity
 * reference is set once and never changes.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


/**
 * Debouncing drops further clicks until the main thread resets it, so a double tap opens one
 * dialog.
 */
public final class PackageListActivity_ViewBinding$ShowClassDialogListener extends DebouncingOnClickListener {
    public final PackageListActivity activity;

    public PackageListActivity_ViewBinding$ShowClassDialogListener(PackageListActivity activity) {
        this.activity = activity;
    }

    /**
     * The tapped view is passed on as it is, so showClassDialog receives the view that fired.
     */
    @Override
    public final void doClick(View view) {
        this.activity.showClassDialog(view);
    }
}
