/*
 * Forwards clicks on the back view to the bound activity's backActivity method, via the debouncing
 * base class's doClick hook.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AnalyserAnalysisParentActivity_ViewBinding$BackClickListener extends DebouncingOnClickListener {
  /**
   * Set once at construction and never reassigned.
   */
  public final AnalyserAnalysisParentActivity activity;

  public AnalyserAnalysisParentActivity_ViewBinding$BackClickListener(final AnalyserAnalysisParentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.backActivity(view);
  }
}
