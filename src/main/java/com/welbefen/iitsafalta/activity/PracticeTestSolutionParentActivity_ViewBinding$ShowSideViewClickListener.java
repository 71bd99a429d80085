/*
 * Click binding for PracticeTestSolutionParentActivity. Debounced taps reach doClick, which asks
 * the activity to open its side view.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that forwards taps on the bound view to the activity's showSideView.
 */
public final class PracticeTestSolutionParentActivity_ViewBinding$ShowSideViewClickListener extends DebouncingOnClickListener {
  /**
   * Public and final: assigned once here and never changed afterwards.
   */
  public final PracticeTestSolutionParentActivity activity;

  public PracticeTestSolutionParentActivity_ViewBinding$ShowSideViewClickListener(PracticeTestSolutionParentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.showSideView(view);
  }
}
