/*
 * Debounced click handler that the plan screen's ButterKnife binding attaches to the update_plan
 * button; each click calls onUpdateClick on the held activity.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class UpdateClickListener extends DebouncingOnClickListener {

    public final PurchasePackagedetailActivity target;

    public UpdateClickListener(PurchasePackagedetailActivity purchasePackagedetailActivity) {
        this.target = purchasePackagedetailActivity;
    }

    @Override
    public final void doClick(View view) {
        this.target.onUpdateClick(view);
    }
}
