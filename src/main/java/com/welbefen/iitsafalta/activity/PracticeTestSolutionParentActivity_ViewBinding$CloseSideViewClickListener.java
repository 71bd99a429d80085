/*
 * Click binding for PracticeTestSolutionParentActivity. Taps filtered by the base class's debounce
 * reach doClick, which hides the side view through the activity.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that forwards taps on the bound view to the activity's closeSideView.
 */
public final class PracticeTestSolutionParentActivity_ViewBinding$CloseSideViewClickListener extends DebouncingOnClickListener {
  /**
   * Public and final: fixed at construction, so every accepted tap lands on this activity.
   */
  public final PracticeTestSolutionParentActivity activity;

  public PracticeTestSolutionParentActivity_ViewBinding$CloseSideViewClickListener(PracticeTestSolutionParentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.closeSideView(view);
  }
}
