/*
 * Forwards a click on its bound view to ChildActivityAnalysis.backToHome. ButterKnife's debouncing
 * base class drops taps that arrive before the previous click has finished.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BackToHomeClickListener extends DebouncingOnClickListener {
  private final ChildActivityAnalysis target;

  public BackToHomeClickListener(ChildActivityAnalysis target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.backToHome(view);
  }
}
