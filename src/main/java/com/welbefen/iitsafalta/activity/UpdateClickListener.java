package com.welbefen.iitsafalta.activity;

import android.view.View;

import binding.ClickListenerBase;

/**
 * Forwards update-button clicks to onUpdateClick on the activity it was built with.
 */
public final class UpdateClickListener extends ClickListenerBase {

    public final PurchasePackagedetailActivity target;

    public UpdateClickListener(PurchasePackagedetailActivity purchasePackagedetailActivity) {
        this.target = purchasePackagedetailActivity;
    }

    @Override
    public final void handleClick(View view) {
        this.target.onUpdateClick(view);
    }
}
