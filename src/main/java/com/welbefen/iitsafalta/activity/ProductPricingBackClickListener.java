package com.welbefen.iitsafalta.activity;

import android.view.View;

import viewbind.ClickListenerBase;

public final class ProductPricingBackClickListener extends ClickListenerBase {
  public final ProductPricingSummaryActivity activity;

  public ProductPricingBackClickListener(ProductPricingSummaryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onBackClick(view);
  }
}
