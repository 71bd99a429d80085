/*
 * Click binding for PurchasePackagedetailActivity. The base class drops repeat taps, and each
 * accepted tap reaches doClick, which hands the view to the activity's back handler.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


/**
 * Forwards back-button clicks to onBackClick, which opens the dashboard.
 */
public final class PurchasePackagedetailActivity_ViewBinding$BackClickListener extends DebouncingOnClickListener {

    /**
     * Public and final: set once in the constructor, so the listener always targets this activity.
     */
    public final PurchasePackagedetailActivity target;

    public PurchasePackagedetailActivity_ViewBinding$BackClickListener(PurchasePackagedetailActivity purchasePackagedetailActivity) {
        this.target = purchasePackagedetailActivity;
    }

    @Override
    public final void doClick(View view) {
        this.target.onBackClick(view);
    }
}
