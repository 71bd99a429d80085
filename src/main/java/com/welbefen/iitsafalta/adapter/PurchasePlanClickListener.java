/*
 * Forwards a tap on a plan row to the adapter's detailListener through onPlanSelected, passing
 * only the row position captured when the listener was built.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;

public final class PurchasePlanClickListener implements View.OnClickListener {

    public final PurchasePlanAdapter adapter;
    public final int position;

    public PurchasePlanClickListener(PurchasePlanAdapter purchasePlanAdapter, int i) {
        this.adapter = purchasePlanAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.detailListener.onPlanSelected(this.position);
    }
}
