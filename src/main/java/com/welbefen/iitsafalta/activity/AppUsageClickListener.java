/*
 * Forwards a click on its bound view to ChildActivityAnalysis.onAppUsageClick. ButterKnife's
 * debouncing base class drops taps that arrive before the previous click has finished.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AppUsageClickListener extends DebouncingOnClickListener {
  private final ChildActivityAnalysis target;

  public AppUsageClickListener(ChildActivityAnalysis target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onAppUsageClick(view);
  }
}
