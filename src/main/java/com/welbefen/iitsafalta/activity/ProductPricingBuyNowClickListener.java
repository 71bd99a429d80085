/*
 * Forwards accepted Buy Now taps to ProductPricingSummaryActivity.onBuyNowClick. The debouncing
 * base class drops rapid repeats, so one tap places one order request.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class ProductPricingBuyNowClickListener extends DebouncingOnClickListener {
  public final ProductPricingSummaryActivity activity;

  public ProductPricingBuyNowClickListener(ProductPricingSummaryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onBuyNowClick(view);
  }
}
