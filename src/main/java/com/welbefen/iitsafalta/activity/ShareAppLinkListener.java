/*
 * Forwards a click to MainDashboardActivity.shareAppLink through ButterKnife's debouncing base
 * class, which ignores further clicks until a runnable it posts to the view has run.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ShareAppLinkListener extends DebouncingOnClickListener {
    public final MainDashboardActivity target;

    public ShareAppLinkListener(MainDashboardActivity mainDashboardActivity) {
        this.target = mainDashboardActivity;
    }

    @Override
    public final void doClick(View view) {
        this.target.shareAppLink(view);
    }
}
