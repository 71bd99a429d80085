/*
 * Forwards a debounced tap on the plan A purchase button to onPlanAClick, which reads the shown
 * price and opens the pricing summary.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class PlanAPurchaseListener extends DebouncingOnClickListener {

  private final PackageListActivity1 activity;

  PlanAPurchaseListener(PackageListActivity1 activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onPlanAClick(view);
  }
}
