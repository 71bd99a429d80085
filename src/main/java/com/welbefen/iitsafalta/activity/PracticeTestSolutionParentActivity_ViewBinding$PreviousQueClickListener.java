/*
 * Click binding for PracticeTestSolutionParentActivity. A debounced tap reaches doClick, which
 * asks the activity to step back one question.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that forwards taps on the bound view to the activity's previousQue.
 */
public final class PracticeTestSolutionParentActivity_ViewBinding$PreviousQueClickListener extends DebouncingOnClickListener {
  public final PracticeTestSolutionParentActivity activity;

  public PracticeTestSolutionParentActivity_ViewBinding$PreviousQueClickListener(PracticeTestSolutionParentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    // No position check happens here; any limit on moving before the first question is left to
    // previousQue.
    activity.previousQue(view);
  }
}
