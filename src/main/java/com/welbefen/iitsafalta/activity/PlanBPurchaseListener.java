/*
 * Forwards a debounced tap on the plan B purchase button to onPlanBClick, which reads the shown
 * price and opens the pricing summary.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class PlanBPurchaseListener extends DebouncingOnClickListener {

  private final PackageListActivity1 activity;

  PlanBPurchaseListener(PackageListActivity1 activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onPlanBClick(view);
  }
}
