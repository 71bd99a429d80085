package com.welbefen.iitsafalta.activity;

import android.view.View;

import binding.ClickListenerBase;

/**
 * Forwards back-button clicks to onBackClick, which opens the dashboard.
 */
public final class BackClickListener extends ClickListenerBase {

    public final PurchasePackagedetailActivity target;

    public BackClickListener(PurchasePackagedetailActivity purchasePackagedetailActivity) {
        this.target = purchasePackagedetailActivity;
    }

    @Override
    public final void handleClick(View view) {
        this.target.onBackClick(view);
    }
}
