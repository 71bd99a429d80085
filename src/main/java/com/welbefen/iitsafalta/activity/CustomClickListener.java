/*
 * Forwards a click on its bound view to ChildActivityAnalysis.onCustomClick. ButterKnife's
 * debouncing base class drops taps that arrive before the previous click has finished.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CustomClickListener extends DebouncingOnClickListener {
  private final ChildActivityAnalysis target;

  public CustomClickListener(ChildActivityAnalysis target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onCustomClick(view);
  }
}
