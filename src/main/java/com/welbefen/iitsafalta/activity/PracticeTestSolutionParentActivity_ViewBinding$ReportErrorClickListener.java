/*
 * Click binding for PracticeTestSolutionParentActivity. Taps that pass the debounce in the base
 * class reach doClick, which starts the activity's error-report path.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that forwards taps on the bound view to reportErrorClick.
 */
public final class PracticeTestSolutionParentActivity_ViewBinding$ReportErrorClickListener extends DebouncingOnClickListener {
  /**
   * Public and final: fixed at construction, so reports always go to this activity.
   */
  public final PracticeTestSolutionParentActivity activity;

  public PracticeTestSolutionParentActivity_ViewBinding$ReportErrorClickListener(PracticeTestSolutionParentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.reportErrorClick(view);
  }
}
