package com.welbefen.iitsafalta.activity;

import android.view.View;

import viewbind.ClickListenerBase;

public final class ProductPricingApplyCouponClickListener extends ClickListenerBase {
  public final ProductPricingSummaryActivity activity;

  public ProductPricingApplyCouponClickListener(ProductPricingSummaryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onApplyCoupon(view);
  }
}
