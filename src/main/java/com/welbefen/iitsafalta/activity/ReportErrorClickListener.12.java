package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that forwards taps on the bound view to reportErrorClick.
 */
public final class ReportErrorClickListener extends DebouncingOnClickListener {
  public final PracticeTestSolutionParentActivity activity;

  public ReportErrorClickListener(PracticeTestSolutionParentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.reportErrorClick(view);
  }
}
