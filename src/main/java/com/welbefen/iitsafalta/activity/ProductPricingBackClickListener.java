/*
 * Forwards accepted back-button taps to ProductPricingSummaryActivity.onBackClick. The debouncing
 * base class suppresses quick repeat taps, which would otherwise open the package list several
 * times.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class ProductPricingBackClickListener extends DebouncingOnClickListener {
  public final ProductPricingSummaryActivity activity;

  public ProductPricingBackClickListener(ProductPricingSummaryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onBackClick(view);
  }
}
