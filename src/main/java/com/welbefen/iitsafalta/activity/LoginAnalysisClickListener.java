/*
 * Forwards a click on its bound view to ChildActivityAnalysis.onLoginAnalysisClick. ButterKnife's
 * debouncing base class drops taps that arrive before the previous click has finished.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class LoginAnalysisClickListener extends DebouncingOnClickListener {
  private final ChildActivityAnalysis target;

  public LoginAnalysisClickListener(ChildActivityAnalysis target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onLoginAnalysisClick(view);
  }
}
