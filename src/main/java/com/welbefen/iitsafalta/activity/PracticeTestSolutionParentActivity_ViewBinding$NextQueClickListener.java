/*
 * Click binding for PracticeTestSolutionParentActivity. A debounced tap reaches doClick, which
 * asks the activity to move to the following question.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that forwards taps on the bound view to the activity's nextQue.
 */
public final class PracticeTestSolutionParentActivity_ViewBinding$NextQueClickListener extends DebouncingOnClickListener {
  public final PracticeTestSolutionParentActivity activity;

  public PracticeTestSolutionParentActivity_ViewBinding$NextQueClickListener(PracticeTestSolutionParentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    // No position check happens here; any limit on moving past the last question is left to
    // nextQue.
    activity.nextQue(view);
  }
}
