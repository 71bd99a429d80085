/*
 * Forwards accepted taps on the apply-coupon button to
 * ProductPricingSummaryActivity.onApplyCoupon. The debouncing base class drops rapid repeat taps,
 * so one tap sends one coupon check.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class ProductPricingApplyCouponClickListener extends DebouncingOnClickListener {
  public final ProductPricingSummaryActivity activity;

  public ProductPricingApplyCouponClickListener(ProductPricingSummaryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onApplyCoupon(view);
  }
}
